/*
 * Lazily creates one process-wide holder for the application context, the active frame listener
 * and the game package name. The volatile field and double-checked locking ensure that concurrent
 * callers share a single instance.
 */
package app.capture;

import android.content.Context;

import app.client.FrameListener;

import pubg.assistant.common.app.BaseApplication;

public class CaptureHolder {

    public static volatile CaptureHolder instance;
    public Context context;
    public FrameListener engine;
    /**
     * Starts as an empty string rather than null.
     */
    public String gamePkg = "";

    public CaptureHolder() {
        context = BaseApplication.instance;
    }

    public static CaptureHolder getInstance() {
        if (instance == null) {
            synchronized (CaptureHolder.class) {
                if (instance == null) {
                    instance = new CaptureHolder();
                }
            }
        }
        return instance;
    }
}
