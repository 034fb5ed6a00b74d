package app.daemon;

import com.valrono.assistant.service.DaemonService;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.common.utils.ScreenReceiverUtil;

public class ScreenStateListener implements ScreenReceiverUtil.ScreenStateCallback {

    /**
     * The service argument is not kept.
     */
    public ScreenStateListener(DaemonService daemonService){

    }
    @Override
    public void onScreenOn() {
        BaseApplication.Companion.getInstance().report("screenOn");
    }

    @Override
    public void onScreenOff() {
        BaseApplication.Companion.getInstance().report("screenOff");
    }

    /**
     * A resumed screen is reported as "screenOn", the same event as onScreenOn.
     */
    @Override
    public void onScreenResumed() {
        BaseApplication.Companion.getInstance().report("screenOn");
    }
}
