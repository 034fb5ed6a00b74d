/*
 * Runnable that carries one throwable report, with its thread, message, extra bytes and two flags.
 * It hands the report to crashHandler.s.a on the executing thread. When clearData is true, it then
 * calls C() on the a_2 object obtained for crashHandler.q. Any Throwable is caught, so the task
 * never throws.
 */
package crash.report;

import com.tencent.bugly.proguard.x;

public final class CrashPostTask implements Runnable {

    public com.tencent.bugly.crashreport.crash.c_2 crashHandler;
    /**
     * Only logged here, because the handler call below always passes false in that position.
     */
    public boolean forceSend;
    public Thread thread;
    public Throwable throwable;
    public String message;
    public byte[] extraData;
    public boolean clearData;

    public CrashPostTask(com.tencent.bugly.crashreport.crash.c_2 crashHandler, boolean forceSend, Thread thread, 
            Throwable throwable, String message, byte[] extraData, boolean clearData) {
        this.crashHandler = crashHandler;
        this.forceSend = forceSend;
        this.thread = thread;
        this.throwable = throwable;
        this.message = message;
        this.extraData = extraData;
        this.clearData = clearData;
    }

    @Override
    public final void run() {
        try {
            x.c("post a throwable %b", forceSend);
            crashHandler.s.a(thread, throwable, false, message, extraData);
            // Runs only after the handler call returns normally; if that call throws, control goes
            // straight to the catch.
            if (clearData) {
                x.a("clear user datas");
                com.tencent.bugly.crashreport.common.info.a_2.a(crashHandler.q).C();
            }
        } catch (Throwable e) {
            if (!x.b(e)) {
                e.printStackTrace();
            }
            // The logged text is the reported throwable, not the error that was just caught.
            x.e("java catch error: %s", throwable.toString());
        }
    }
}
