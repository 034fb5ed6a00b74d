package pubg.assistant.common.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.state.AppState;

/**
 * Base of the app's Application, one instance in each of its processes. On create it works out
 * the process name and hands it to the subclass: first onProcessDetached (the start-up work every
 * process does), then onProcessAttached (the work of the named process).
 */
public abstract class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Context appContext;
    public static Context context;

    public String processName;
    public final AppState appState = new AppState();
    public final GameState gameState = new GameState();
    public final List<SoftReference<Activity>> activityRefs = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile Handler handler;

    public static class Companion {
        public static BaseApplication getInstance() {
            return instance;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        appContext = this;
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        processName = currentProcessName();
        // The crash SDK's app id is the account's, given by a setting; without one the SDK stays off.
        String crashAppId = System.getProperty("assistant.crash.appid", "");
        if (!crashAppId.isEmpty()) {
            CrashReport.initCrashReport(this, crashAppId, false);
        }
        onProcessDetached(processName);
        onProcessAttached(processName);
    }

    public void onProcessAttached(String processName) {
    }

    public void onProcessDetached(String processName) {
    }

    /** Sends a plain event with the given name to the reports. */
    public abstract void report(String event);

    /** The id of the app session that reports carry. */
    public abstract String getChannel();

    public String currentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return getPackageName();
    }

    public AppState getAppHelper() {
        return appState;
    }

    public GameState getGameState() {
        return gameState;
    }

    /** Stores a value in the app state and tells its listeners. */
    public void setGlobalValue(String name, Object value) {
        appState.putState(name, value);
    }

    public void addActivityRef(SoftReference<Activity> ref) {
        activityRefs.add(ref);
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** The handler of the game process's loop thread. */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
