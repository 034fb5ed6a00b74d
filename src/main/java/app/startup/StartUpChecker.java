/*
 * Runnable run for the startup activity: if the user has not agreed, it goes straight to the main
 * screen; otherwise it does nothing.
 */
package app.startup;

import com.valrono.assistant.activity.StartUpActivity;

public final class StartUpChecker implements Runnable {
    public final StartUpActivity activity;

    public final void run() {
        if (!this.activity.isAgreed()) {
            this.activity.goToMain();
        }
    }

    public StartUpChecker(StartUpActivity startUpActivity) {
        this.activity = startUpActivity;
    }
}
