/*
 * Runs the wrapped task, then calls u.b(manager) while holding manager.j, so that step is
 * serialized with other code locking the same object. An exception from the task skips the locked
 * step.
 */
package app.sdk.bugly.tasks;

import com.tencent.bugly.proguard.u;

/**
 * 具备线程锁功能的任务
 */

final public class LockedRunTask implements Runnable {
    public u manager;
    public Runnable task;

    public LockedRunTask(final u asyncMpkManager, final Runnable runnable) {
        this.manager = asyncMpkManager;
        this.task = runnable;
    }

    @Override
    public void run() {
        this.task.run();
        synchronized (this.manager.j) {
            u.b(this.manager);
        }
    }
}
