/*
 * Filters a parsed trace dump to one named process. The process callback records the matching
 * process's start time, name and end time into traceInfo. The thread callback adds threads only
 * once those three fields are set. The process-end callback keeps returning true until the match
 * is complete.
 */
package app.crash.trace.filter;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

/**
 * 分析某个特定的进程回调实现
 */
public final class ProcessFilterTraceCallback implements TraceFileHelper.b_2 {
    /**
     * On a matching process, the return value equals this flag.
     */
    public boolean stopAfterMatch;
    public TraceFileHelper.a_2 traceInfo;
    public String processName;

    public ProcessFilterTraceCallback(TraceFileHelper.a_2 val, String targetProc, boolean stopWhenFoundProc) {
        traceInfo = val;
        processName = targetProc;
        stopAfterMatch = stopWhenFoundProc;
    }

    @Override
    public boolean a(String threadName, int threadType, String threadInfo, String threadDetail) {
        x.c("new thread %s", threadName);

        // Threads seen before the target process leave a, c or b unset, so this guard skips them.
        if (traceInfo.a > 0 &&
            traceInfo.c > 0 &&
            traceInfo.b != null) {
            if (traceInfo.d == null) {
                traceInfo.d = new HashMap<>();
            }
            // Each thread is stored as threadInfo, threadDetail and the type as text, keyed by
            // name, so a repeated name replaces the earlier entry.
            traceInfo.d.put(threadName, new String[]{threadInfo, threadDetail, "" + threadType});
        }

        return true;
    }

    @Override
    public boolean a(long startTime, long endTime, String processName) {
        x.c("new process %s", processName);
        // A non-matching process returns true without changing traceInfo.
        if (!processName.equals(this.processName)) {
            return true;
        }

        traceInfo.a = startTime;
        traceInfo.b = processName;
        traceInfo.c = endTime;
        if (stopAfterMatch) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(long endTime) {
        x.c("process end %d", endTime);
        // 目标进程尚未完整解析时继续
        return (traceInfo.a <= 0 ||
            traceInfo.c <= 0 ||
            traceInfo.b == null);
    }

}
