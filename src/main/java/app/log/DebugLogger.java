package app.log;

import android.util.Log;

/**
 * Debug log of the game loop.
 */
public enum DebugLogger {
    INSTANCE;

    public void log(String message) {
        Log.d("DebugLogger", message);
    }
}
