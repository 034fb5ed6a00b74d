/*
 * Runs one task submitted through a SerialExecutor and reports any Exception it throws to the
 * crash reporter.
 */
package assistant.util;

import com.tencent.bugly.crashreport.CrashReport;

public class TaskWrapper implements Runnable {
    public final Runnable task;
    public final ThreadPools.SerialExecutor serialExecutor;

    public TaskWrapper(ThreadPools.SerialExecutor serialExecutor,Runnable task){
        this.serialExecutor = serialExecutor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(new Exception("execute task failed....."+ e.getStackTrace()));
        } finally {
            // Kept in finally so a failing task still advances the chain; otherwise activeTask
            // would stay set and later submissions would only queue.
            serialExecutor.scheduleNext();
        }
    }
}
