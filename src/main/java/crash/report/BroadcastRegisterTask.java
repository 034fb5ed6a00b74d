/*
 * Runnable that registers the static BuglyBroadcastReceiver.d through the object returned by
 * b(receiver), with the argument returned by a(receiver). It holds lock's monitor during
 * registration so it does not interleave with other code synchronized on the same object. Any
 * Throwable is caught and printed, so failure does not reach the executing thread.
 */
package crash.report;

import com.tencent.bugly.crashreport.crash.BuglyBroadcastReceiver;
import com.tencent.bugly.proguard.x;

public final class BroadcastRegisterTask implements Runnable {

    public BuglyBroadcastReceiver receiver;
    public BuglyBroadcastReceiver lock;

    public BroadcastRegisterTask(BuglyBroadcastReceiver receiver, BuglyBroadcastReceiver lock) {
        this.receiver = receiver;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            x.a(BuglyBroadcastReceiver.d.getClass(), "Register broadcast receiver of Bugly.", new Object[0]);
            synchronized (lock) {
                BuglyBroadcastReceiver.b(receiver).registerReceiver(BuglyBroadcastReceiver.d, BuglyBroadcastReceiver.a(receiver));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
