/*
 * Finishes the SinglePixelActivity given to the constructor whenever any broadcast arrives. The
 * intent's action and extras are never read, so the registration filter alone decides what
 * triggers it.
 */
package app.keepalive.pixel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pubg.assistant.keepalive.strategy.singlepixel.SinglePixelActivity;

/**
 * 收到广播时关闭{@link SinglePixelActivity}.
 */
public class PixelFinishReceiver extends BroadcastReceiver {

    public final SinglePixelActivity activity;

    public PixelFinishReceiver(SinglePixelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
