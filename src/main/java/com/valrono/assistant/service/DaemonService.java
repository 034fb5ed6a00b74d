package com.valrono.assistant.service;

import android.content.Intent;
import android.content.IntentFilter;

import app.daemon.ScreenStateListener;

import pubg.assistant.common.utils.ScreenReceiverUtil;
import pubg.assistant.floatview.util.FloatWindowUtils;

/**
 * The daemon process's service: keeps GameService alive, plays silence and follows the screen
 * state (ScreenReceiverUtil with ScreenStateListener).
 */
public class DaemonService extends BaseDaemonService {
    public ScreenReceiverUtil screenReceiverUtil;

    @Override
    public Class<? extends BaseDaemonService> peerService() {
        return GameService.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FloatWindowUtils.stopForegroundKeepAlive(this);
        screenReceiverUtil = new ScreenReceiverUtil(this);
        screenReceiverUtil.listener = new ScreenStateListener(this);
        screenReceiverUtil.receiver = screenReceiverUtil.new SreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiverUtil.receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiverUtil.receiver);
        super.onDestroy();
    }
}
