/*
 * Schedules a periodic KeepAliveWorker through WorkManager that needs a network connection.
 * getInstance builds one shared scheduler, and its constructor makes sure WorkManager is set up
 * with a default Configuration. After that, schedulePeriodicWork can use the no-argument
 * WorkManager.getInstance().
 */
package app.keepalive.work;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import pubg.assistant.keepalive.strategy.workmanager.KeepAliveWorker;

/**
 * Lazily created singleton. Double-checked locking stops two first callers from each building an
 * instance. The constructor initialises WorkManager and does not keep the context.
 */
public class KeepAliveScheduler {

    /**
     * The same string is both the work tag and the unique work name. Cancelling by tag and
     * replacing by name therefore act on the same job.
     */
    public static final String TAG = "a";
    public static volatile KeepAliveScheduler instance;

    public static KeepAliveScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (KeepAliveScheduler.class) {
                if (instance == null) {
                    instance = new KeepAliveScheduler(context);
                }
            }
        }
        return instance;
    }

    public KeepAliveScheduler(Context context) {
        // Under Robolectric no manifest provider starts, so WorkManager's initializer never runs.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().build());
        }
    }

    /**
     * 取消同tag的任务后, 提交每15分钟执行1次、需要联网的周期性任务(同名任务被替换).
     */
    public void schedulePeriodicWork() {
        try {
            // Cancelling first and then enqueueing with REPLACE means repeated calls leave at most
            // one such job. Fifteen minutes is the shortest interval WorkManager accepts for
            // periodic work.
            WorkManager.getInstance().cancelAllWorkByTag(TAG);
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(KeepAliveWorker.class, 15, TimeUnit.MINUTES)
                    .addTag(TAG)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build();
            WorkManager.getInstance().enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.REPLACE, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
