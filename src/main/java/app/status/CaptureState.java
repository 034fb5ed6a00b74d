package app.status;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.floatview.util.FloatWindowUtils;

/**
 * Shared permission state. canCapture() means the overlay (draw over other apps) permission is
 * granted; hasCaptureIntent() means the screen-capture consent (captureIntent) is held.
 */
public class CaptureState {

    private static final CaptureState INSTANCE = new CaptureState();

    /** Result data of the screen-capture consent, null until granted. */
    public volatile Intent captureIntent;
    /** Set once the overlay check has reported success. */
    public volatile boolean overlayGrantReported;
    /** True while a game-time capture request is open. */
    public final AtomicBoolean captureFlag = new AtomicBoolean(false);

    public static CaptureState getInstance() {
        return INSTANCE;
    }

    public boolean canCapture() {
        return FloatWindowUtils.canShowFloatWindow(BaseApplication.instance);
    }

    public boolean hasCaptureIntent() {
        return captureIntent != null;
    }
}
