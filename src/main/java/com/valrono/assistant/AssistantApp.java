/*
 * Reacts to lifecycle callbacks for the app's three named processes and records per-process values
 * in shared key-value storage. onProcessAttached stores the main process pid and a retry_capture
 * value of 1500, and starts supply data loading in the main process. onProcessDetached sets up
 * reporting and both databases, stores the current pid under a per-process key in
 * FloatWindowSettings preferences, and for the main process writes a new session id. getChannel
 * returns that stored session id, and report forwards events to AppUtils2.logEvent with an empty
 * second argument.
 */
package com.valrono.assistant;

import android.os.Process;

import util.AppUtils2;
import app.client.settings.FloatWindowSettings;
import app.map.supply.SupplyMapLoader;
import app.report.ReportManager;
import assistant.util.DeviceUtils;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.pubg.resource.data.base.BillingDatabase;
import pubg.assistant.pubg.resource.data.base.PubgDatabase;

public class AssistantApp extends BaseApplication {
    @Override
    public void onProcessAttached(String processName) {
        // Process names not listed fall through with no action; the daemon process is matched but
        // does nothing here.
        switch(processName) {
            case "com.valrono.assistant": {
                AppUtils2.putInt("com.valrono.assistant",Process.myPid());

                SupplyMapLoader.requestSupplyData();

                AppUtils2.putInt("retry_capture", 1500);

                break;
            }
            case "com.valrono.assistant_daemon": {
                break;
            }
            case "com.valrono.assistant_game": {
                AppUtils2.putInt("retry_capture", 1500);

                break;
            }
        }
    }

    @Override
    public void onProcessDetached(String processName) {
        // These initializations run for every process name, before the per-process pid is stored.
        ReportManager.InstanceHolder.instance.initialize(BaseApplication.instance,"business");
        //init pubg database
        PubgDatabase.getInstance();
        //init billing database
        BillingDatabase.getInstance();

        if("com.valrono.assistant".equals(processName)) {
            int uiProcessId = Process.myPid();
            FloatWindowSettings.preferences.putInt("ui_process_id",uiProcessId);

        } else if ("com.valrono.assistant_daemon".equals(processName)) {
            int daemonProcessId = Process.myPid();
            FloatWindowSettings.preferences.putInt("daemon_process_id",daemonProcessId);

        } else if ("com.valrono.assistant_game".equals(processName)) {
            int gameProcessId = Process.myPid();
            FloatWindowSettings.preferences.putInt("game_process_id",gameProcessId);

        }

        //generate new session id
        if (processName.equals("com.valrono.assistant")) {
            AppUtils2.putString("app_session_id", "app_" + DeviceUtils.generateId());
        }
    }

    @Override
    public void report(String event) {
        AppUtils2.logEvent(event, "");
    }

    @Override
    public String getChannel() {
        // The channel given to the base class is the session id last written in onProcessDetached,
        // not a fixed channel name.
        return AppUtils2.getString("app_session_id");
    }
}
