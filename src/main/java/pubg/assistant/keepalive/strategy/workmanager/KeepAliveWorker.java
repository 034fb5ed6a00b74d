package pubg.assistant.keepalive.strategy.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import pubg.assistant.floatview.util.FloatWindowUtils;

/**
 * Periodic work (KeepAliveScheduler): starts the daemon service again if the system stopped it.
 */
public class KeepAliveWorker extends Worker {

    public KeepAliveWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        FloatWindowUtils.startDaemonService(getApplicationContext(), FloatWindowUtils.floatTag);
        return Result.success();
    }
}
