package com.valrono.assistant.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import app.game.GameProcessor;

import com.valrono.assistant.GameFacade;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.util.FloatWindowUtils;
import pubg.assistant.game.libs.screencapture.GlobalMediaProjectionHolder;

/**
 * The game process's service: runs the game loop (GameProcessor, first heartbeat on create) and
 * keeps DaemonService alive. "action_permission_init" brings the screen-capture consent of
 * GameCaptureActivity ("capture_intent", "result_code" 1 when granted), which becomes the
 * process's MediaProjection.
 */
public class GameService extends BaseDaemonService {
    public static final String ACTION_PERMISSION_INIT = "action_permission_init";

    @Override
    public Class<? extends BaseDaemonService> peerService() {
        return DaemonService.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GameProcessor processor = new GameProcessor();
        GameFacade.INSTANCE.setGameProcessor(processor);
        BaseApplication.instance.getAppHelper().addListener(processor);
        processor.heartbeatHandler.sendEmptyMessage(GameProcessor.HeartbeatHandler.MSG_BEAT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_PERMISSION_INIT.equals(intent.getAction())) {
            Intent data = intent.getParcelableExtra("capture_intent");
            if (data != null && intent.getIntExtra("result_code", 0) == 1) {
                // A projection may only be taken by a service already in the foreground.
                FloatWindowUtils.startServiceForeground(this);
                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                MediaProjection projection = manager.getMediaProjection(Activity.RESULT_OK, data);
                if (projection != null) {
                    GlobalMediaProjectionHolder.INSTANCE.setMediaProjection(projection);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        GameProcessor processor = GameFacade.INSTANCE.mGameProcessor;
        if (processor != null) {
            BaseApplication.instance.getAppHelper().removeListener(processor);
            processor.release();
            GameFacade.INSTANCE.setGameProcessor(null);
        }
        super.onDestroy();
    }
}
