package app.state;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State of the running app that the game process shares between its parts: the foreground app,
 * whether it is a supported game, the screen rotation and named values. Every change is told to
 * the registered listeners.
 */
public class AppState {

    public interface StateListener {
        void update(AppState state, String name, Object value);

        String identifier();
    }

    /** Package of the app in the foreground, as the heartbeat last read it. */
    public volatile String topApp;
    /** Package of the supported game last seen in the foreground. */
    public volatile String packageName;
    /** Display rotation (Surface.ROTATION_0 .. ROTATION_270). */
    public volatile int orientation;
    public volatile boolean supported;
    /** Set by requestTopAppRefresh: the next heartbeat refreshes the top app once. */
    public volatile boolean topAppRefreshPending;
    /** Time of the last change of supported. */
    public volatile long lastChangeTime;
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    public final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    /** Returns true when the top app changed. */
    public boolean setTopApp(String top) {
        if (TextUtils.equals(topApp, top)) {
            return false;
        }
        topApp = top;
        notifyListeners("topApp", top);
        return true;
    }

    /** Returns true when the rotation changed. */
    public boolean setOrientation(int newOrientation) {
        if (orientation == newOrientation) {
            return false;
        }
        orientation = newOrientation;
        notifyListeners("orientation", newOrientation);
        return true;
    }

    /** Tells the listeners the current top app again. */
    public void refreshTopApp() {
        notifyListeners("topApp", topApp);
    }

    public void onSupportChanged() {
        lastChangeTime = System.currentTimeMillis();
        if (supported) {
            packageName = topApp;
        }
    }

    public void requestTopAppRefresh() {
        topAppRefreshPending = true;
    }

    public void requestSubscribe() {
        notifyListeners("requestSubscribeState", "");
    }

    public void putState(String name, Object value) {
        values.put(name, value);
        notifyListeners(name, value);
    }

    /** A listener whose identifier is already registered is not added twice. */
    public void addListener(StateListener listener) {
        for (StateListener l : listeners) {
            if (l.identifier().equals(listener.identifier())) {
                return;
            }
        }
        listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        for (StateListener l : listeners) {
            if (l.identifier().equals(listener.identifier())) {
                listeners.remove(l);
            }
        }
    }

    public void notifyListeners(String name, Object value) {
        for (StateListener l : listeners) {
            l.update(this, name, value);
        }
    }
}
