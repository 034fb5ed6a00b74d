/*
 * Collects processes and threads from a parsed trace dump into one traceInfo holder with no
 * filtering; threads go into the map d, and the process fields a, b and c hold start time, name
 * and end time.
 */
package app.crash.trace.filter;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

public final class ProcessTraceCallback implements TraceFileHelper.b_2 {

    public TraceFileHelper.a_2 traceInfo;
    public boolean stopAfterMatch;

    public ProcessTraceCallback(final TraceFileHelper.a_2 traceInfo, final boolean stopAfterMatch) {
        this.traceInfo = traceInfo;
        this.stopAfterMatch = stopAfterMatch;
    }

    @Override
    public boolean a(String threadName, int threadType, String threadInfo, String threadDetail) {
        x.c("new thread %s", threadName);
        if (traceInfo.d == null) {
            traceInfo.d = new HashMap<String, String[]>();
        }

        // A repeated thread name replaces the earlier entry; the third element is the type as
        // text.
        traceInfo.d.put(threadName, new String[]{threadInfo, threadDetail, "" + threadType});

        return true;
    }

    @Override
    public boolean a(long startTime, long endTime, String processName) {
        x.c("new process %s", processName);
        // Each process overwrites a, b and c, so after several processes only the last one's
        // values remain.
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
        // The end of a process always returns false, whatever the time.
        return false;
    }

}
