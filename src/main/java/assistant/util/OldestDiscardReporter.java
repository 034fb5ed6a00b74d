/*
 * When a pool rejects a task, drops the oldest queued task and retries the new one unless the pool
 * is shut down, then reports a caught exception through the Bugly crash reporter.
 */
package assistant.util;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.ThreadPoolExecutor;

public final class OldestDiscardReporter extends ThreadPoolExecutor.DiscardOldestPolicy {
    @Override // java.util.concurrent.ThreadPoolExecutor.DiscardOldestPolicy, java.util.concurrent.RejectedExecutionHandler
    public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
        super.rejectedExecution(r, e);
        CrashReport.postCatchedException(new Exception("ThreadPool was full....."));
    }
}
