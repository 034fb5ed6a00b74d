/*
 * Flips a saved flag: reads the current value with n.b(owner, type), then writes its negation
 * under the key type + "_" + n.a(owner), for example "3_" followed by that string when type is 3.
 */
package app.sdk.bugly.tasks;

import android.content.SharedPreferences;

import com.tencent.bugly.proguard.n;

final public class CrashFlagToggleTask implements Runnable {
    public n owner;
    public int type;

    public CrashFlagToggleTask(final n crashRecordManager, int type) {
        this.owner = crashRecordManager;
        this.type = type;
    }

    @Override
    public void run() {
        boolean flag = n.b(owner, this.type);
        SharedPreferences.Editor editor = n.c(owner).edit();
        editor.putBoolean(this.type + "_" + n.a(owner), !flag);
        // commit writes synchronously on the thread running this task.
        editor.commit();
    }
}
