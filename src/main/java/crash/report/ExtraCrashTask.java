/*
 * Runnable that forwards one extra-crash report to the static d_2.a call on the executing thread.
 * The report holds the thread, an integer type, a tag, a message, a detail string and an extras
 * map. It returns early when the static d_2.a instance is null. Any Throwable is caught, and the
 * tag, message and detail are logged instead.
 */
package crash.report;

import com.tencent.bugly.proguard.x;

import java.util.Map;

public final class ExtraCrashTask implements Runnable {

    public Thread thread;
    public int type;
    public String tag;
    public String message;
    public String detail;
    public Map extras;

    public ExtraCrashTask(Thread thread, int type, String tag, 
            String message, String detail, Map extras) {
        this.thread = thread;
        this.type = type;
        this.tag = tag;
        this.message = message;
        this.detail = detail;
        this.extras = extras;
    }

    @Override
    public final void run() {
        try {
            if (com.tencent.bugly.crashreport.crash.d_2.a == null) {
                x.e("[ExtraCrashManager] Extra crash manager has not been initialized.");
                return;
            }
            com.tencent.bugly.crashreport.crash.d_2.a(com.tencent.bugly.crashreport.crash.d_2.a, thread, type, tag, message, detail, extras);
            return;
        } catch (Throwable th) {
            if (!x.b(th)) {
                th.printStackTrace();
            }
            // The report fields are logged rather than the caught error, so the failing report can
            // still be identified.
            x.e("[ExtraCrashManager] Crash error %s %s %s", new Object[]{tag, message, detail});
        }
    }
}
