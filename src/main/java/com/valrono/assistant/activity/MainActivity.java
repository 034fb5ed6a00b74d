/*
 * Sets up the main screen and the app's background services. onCreate shows MainFragment, starts a
 * daemon service by class name (as a foreground service on Android 8.0 and later), starts
 * GameService and a keep-alive helper, then logs a start event with the network type. Once per
 * install it also logs a first-start event. onBackPressed needs two presses within
 * exitIntervalMillis: the first shows a tip and stamps lastBackPressTime, and the second logs an
 * exit event, finishes and ends the process.
 */
package com.valrono.assistant.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.tordabex.pubg.R;
import com.valrono.assistant.base.BaseActivity;
import com.valrono.assistant.fragment.MainFragment;
import com.valrono.assistant.service.GameService;

import pubg.assistant.floatview.util.FloatWindowUtils;

import java.util.HashMap;
import java.util.Objects;

import pubg.assistant.common.app.BaseApplication;

import util.AppUtils2;

public final class MainActivity extends BaseActivity implements View.OnClickListener{

    /**
     * This stays 0 until the first back press, so that press always shows the exit tip.
     */
    public long lastBackPressTime;
    public final int exitIntervalMillis = 2000;//退出间隔

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animation ids turns off the close transition.
        this.overridePendingTransition(0,0);
    }

    @Override
    public void onBackPressed() {
        long cur = System.currentTimeMillis();
        // Example: a press at t=10000 shows the tip. A second press at 11500 gives 1500 ≤ 2000 and
        // exits. A second press at 12500 instead gives 2500 > 2000, so the tip shows again and the
        // window restarts.
        if (cur - lastBackPressTime > exitIntervalMillis) {
            Toast.makeText(getApplicationContext(), this.getString(R.string.back_exit_tip), Toast.LENGTH_SHORT).show();
            this.lastBackPressTime = System.currentTimeMillis();
        }else{
            AppUtils2.logEvent("main_app_exit","");
            this.finish();
            // Ends the whole process, not just this activity.
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(v, "v");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MainFragment())
                .commit();

        Context application = BaseApplication.appContext;
        // The service is named by a class-name string inside this app's package, not by a class
        // reference.
        ComponentName daemonService = new ComponentName(application.getPackageName(),
                "com.valrono.assistant.service.DaemonService");
        Intent intent = new Intent();
        intent.setComponent(daemonService);
        intent.setAction("start_foreground");
        try {
            // From API 26 on, background service starts are restricted, so the service is started
            // as a foreground service there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(application, intent);
            } else {
                application.startService(intent);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        startService(new Intent(this, GameService.class));
        FloatWindowUtils.startKeepAlive(this.getApplicationContext());
        FloatWindowUtils.noOp();

        Context context = this.getApplicationContext();
        // The network type is sent as a string under the key "net".
        HashMap map = new HashMap(1);
        map.put("net", String.valueOf(AppUtils2.getNetworkType(context)));
        AppUtils2.logEvent("main_app_start", map);


        // The flag defaults to true, so this block runs on the first launch only; it writes false
        // at the end, so later launches skip it.
        if (AppUtils2.getBoolean("pref_stat_is_first_start", true)) {
            String cpid = "";
            String platform = "";
            AppUtils2.putString("cp_id", cpid);
            AppUtils2.putString("platform", platform);
            HashMap data = new HashMap();
            data.put("cp_id", cpid);
            data.put("platform", platform);
            data.put("uri", "");
            AppUtils2.logEvent("N01", data);
            AppUtils2.putBoolean("pref_stat_is_first_start", false);
        }

    }
}
