/*
 * Runs a queue of permission-flow handlers one at a time and reports the combined outcome.
 * processNext inspects the head of pendingItems: a done item folds its shouldSkip result into
 * allGranted and is removed by finishCurrent, which calls processNext again, so finished items
 * drain in one chain of calls. When the queue is empty it launches targetActivity, delivers
 * allGranted to resultCallback (at once or after 200 ms) and hands the capture intent to
 * intentCallback. The callbacks, targetActivity and log are public fields that this class reads
 * but never assigns.
 */
package permission.flow;

import android.content.Intent;
import android.os.Handler;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ConcurrentHashMap;

import assistant.util.DeviceCapabilities;
import app.permission.flow2.PermissionFlowHandler;
import app.status.CaptureState;
import app.permission.flow.PermissionFlowFactory;
import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;

public class PermissionFlowManager {

    public PermissionFlowHandler currentItem;
    public IntentCallback intentCallback;
    public Class targetActivity;
    public StringBuffer log;
    public Deque<PermissionFlowHandler> pendingItems = new ArrayDeque(4);
    public PermissionFlowFactory itemRegistry = new PermissionFlowFactory();
    public BooleanCallback resultCallback;
    /**
     * Starts true and is only ever AND-ed, so once any item clears it nothing here sets it back;
     * volatile, so a DeferredFlowCallback running later on the handler's thread sees the latest
     * value.
     */
    public volatile boolean allGranted = true;
    public ConcurrentHashMap<String, PermissionFlowItem> permissionItems = new ConcurrentHashMap();

    public PermissionFlowManager(DeferredFlowCallback deferredFlowCallback) {
    }

    /**
     * Does nothing while log is null; each entry ends with a newline.
     */
    public void appendLog(String log) {
        if (this.log != null) {
            this.log.append(log);
            this.log.append("\n");
        }
    }

    /**
     * Returns true when the queue is empty or the head item is still waiting, and false when an
     * item was finished (after the recursive call has already advanced the queue). Example: with
     * [A done, shouldSkip false; B not done, reduceRequestCount true], A clears allGranted and is
     * removed, the inner call sees B and returns true, and the outer call returns false.
     */
    public synchronized boolean processNext() {
        this.currentItem = pendingItems.peekFirst();
        if (this.currentItem == null) {
            try {
                launchTargetActivity();
                if (this.resultCallback != null) {
                    // On these devices the result is delivered after a short delay.
                    if (DeviceCapabilities.hasDelayedPermissionSync() || DeviceCapabilities.hasDelayedStateUpdate() || DeviceCapabilities.hasDelayedResultDelivery()) {
                        // new Handler() binds to the calling thread's Looper; without one it
                        // throws, the catch below swallows it, and intentCallback is then skipped.
                        new Handler().postDelayed(new DeferredFlowCallback(PermissionFlowManager.this), 200L);
                    } else {
                        PermissionFlowManager.this.resultCallback.onResult(PermissionFlowManager.this.allGranted);
                    }
                }
                if (PermissionFlowManager.this.intentCallback != null) {
                    PermissionFlowManager.this.intentCallback.handleIntent(CaptureState.getInstance().captureIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (this.currentItem.isDone()) {
            // allGranted stays true only if every done item's shouldSkip returned true.
            this.allGranted &= this.currentItem.shouldSkip();
            finishCurrent(true);
            return false;
        } else if (this.currentItem.reduceRequestCount()) {
            return true;
        } else {
            finishCurrent(true);
            return false;
        }
    }

    public void launchTargetActivity() {
        if (this.targetActivity != null && !DeviceCapabilities.suppressesTargetActivityLaunch()) {
            BaseApplication.instance.startActivity(new Intent(BaseApplication.instance, this.targetActivity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
        }
    }

    /**
     * Both branches remove the item the same way; status only changes the log text. Methods here
     * are synchronized on the same object and reentrant, so the processNext call at the end
     * recurses safely, one level per finished item.
     */
    public synchronized void finishCurrent(boolean status) {
        if (this.currentItem != null) {
            PermissionFlowItem permissionFlowItem = this.permissionItems.get(this.currentItem.flowItem.name);
            if (status) {
                PermissionFlowHolder.instance.appendLog("done-ok-" + this.currentItem + " :" + permissionFlowItem);
                pendingItems.remove(this.currentItem);
            } else {
                PermissionFlowHolder.instance.appendLog("done-failed-" + this.currentItem + " :" + permissionFlowItem);
                pendingItems.remove(this.currentItem);
            }
        }
        this.currentItem = null;
        processNext();
    }

    /**
     * After emptying the queue, processNext sees no head and runs the completion path with
     * whatever allGranted holds.
     */
    public synchronized void clearPending() {
        while (pendingItems.peekFirst() != null) {
            pendingItems.removeFirst();
        }
        processNext();
    }

    // Lazily created shared instance.
    public static class PermissionFlowHolder {
        public static final PermissionFlowManager instance = new PermissionFlowManager(null);
    }
}
