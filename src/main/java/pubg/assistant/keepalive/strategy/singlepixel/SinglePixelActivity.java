package pubg.assistant.keepalive.strategy.singlepixel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.keepalive.pixel.PixelFinishReceiver;

/**
 * A 1x1 px activity shown while the screen is off, so the process counts as one with a visible
 * activity. The ACTION_FINISH broadcast finishes it.
 */
public class SinglePixelActivity extends Activity {
    public static final String ACTION_FINISH = "pubg.assistant.keepalive.FINISH_SINGLE_PIXEL";
    public PixelFinishReceiver finishReceiver;

    public static void start(Context context) {
        Intent intent = new Intent(context, SinglePixelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    public static void finishAll(Context context) {
        context.sendBroadcast(new Intent(ACTION_FINISH).setPackage(context.getPackageName()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        finishReceiver = new PixelFinishReceiver(this);
        ContextCompat.registerReceiver(this, finishReceiver, new IntentFilter(ACTION_FINISH), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
