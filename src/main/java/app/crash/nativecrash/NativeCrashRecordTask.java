/*
 * Handles a stored native crash record as a Runnable: under a file lock it waits up to ten seconds
 * for, it builds a crash detail from the handler's b, f and e fields, passes it on, calls the
 * handler's a(), then unlocks.
 */
package app.crash.nativecrash;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.bugly.crashreport.crash.jni.b_2;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

/**
 * native crash日志保存任务
 */
public final class NativeCrashRecordTask implements Runnable {

    public NativeCrashHandler nativeHandler;

    public NativeCrashRecordTask(final NativeCrashHandler nativeCrashHandler) {
        this.nativeHandler = nativeCrashHandler;
    }

    @Override
    public void run() {
        if (!z.a(this.nativeHandler.b, "native_record_lock", 10000L)) {
            x.a("[Native] Failed to lock file for handling native crash record.");
            return;
        }
        // The static flag o decides whether the handler first gets a(handler, 999, "false").
        if (!NativeCrashHandler.o) {
            NativeCrashHandler.a(this.nativeHandler, 999, "false");
        }
        final CrashDetailBean crash = b_2.a(this.nativeHandler.b, this.nativeHandler.f, this.nativeHandler.e);
        if (crash != null) {
            x.a("[Native] Get crash from native record.");
            // Only when n.a(crash) returns false does the crash go through the three-argument n.a
            // with 3000L and false.
            if (!this.nativeHandler.n.a(crash)) {
                this.nativeHandler.n.a(crash, 3000L, false);
            }
            b_2.a(false, this.nativeHandler.f);
        }
        this.nativeHandler.a();
        z.b(this.nativeHandler.b, "native_record_lock");
    }
}
