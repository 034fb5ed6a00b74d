package app.daemon;

import app.screen.state.callback.ScreenStateCallback;

import com.valrono.assistant.service.DaemonService;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.common.utils.ScreenReceiverUtil;
import pubg.assistant.keepalive.strategy.singlepixel.SinglePixelActivity;

public class ScreenStateListener implements ScreenReceiverUtil.ScreenStateListener, ScreenStateCallback {

    /**
     * The service argument is not kept.
     */
    public ScreenStateListener(DaemonService daemonService){

    }
    @Override
    public void onScreenOn() {
        BaseApplication.Companion.getInstance().report("screenOn");
        SinglePixelActivity.finishAll(BaseApplication.instance);
    }

    @Override
    public void onScreenOff() {
        BaseApplication.Companion.getInstance().report("screenOff");
        // While the screen is off a 1 px activity keeps the daemon process in the foreground.
        SinglePixelActivity.start(BaseApplication.instance);
    }

    /**
     * An unlocked screen is reported as "screenOn", the same event as onScreenOn.
     */
    @Override
    public void onUserPresent() {
        BaseApplication.Companion.getInstance().report("screenOn");
        SinglePixelActivity.finishAll(BaseApplication.instance);
    }
}
