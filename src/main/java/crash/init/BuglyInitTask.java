/*
 * Runnable that captures a context and a BuglyStrategy, so the call that takes both can run later
 * on whichever thread executes it.
 */
package crash.init;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public final class BuglyInitTask implements Runnable {

    public Context context;
    public BuglyStrategy strategy;

    public BuglyInitTask(Context context, BuglyStrategy strategy) {
        this.context = context;
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        com.tencent.bugly.crashreport.biz.b_2.c(context, strategy);
    }
}
