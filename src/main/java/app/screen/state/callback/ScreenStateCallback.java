package app.screen.state.callback;

/**
 * Screen broadcasts as ScreenReceiverUtil hands them on.
 */
public interface ScreenStateCallback {
    void onScreenOn();

    void onScreenOff();

    void onUserPresent();
}
