/*
 * Drives one step of a permission request flow, using flowItem.itemId as a budget of remaining
 * attempts. reduceRequestCount spends one attempt, bumps the static counter for capture or
 * overlay, and runs the attached launcher. When a listener is set, it also turns off the owner's
 * alert in memory and in stored preferences. isDone reports the step finished once a subclass
 * chooses to skip or the budget reaches zero.
 */
package app.permission.flow2;

import app.permission.flow.gate.GateCallback;
import app.permission.flow.launch.PermissionIntentLauncher;

import pubg.assistant.libpermission.model.PermissionFlowItem;

import util.AppUtils2;

public abstract class PermissionFlowHandler {

    public PermissionIntentLauncher launcher;
    public Listener listener;

    /**
     * 流程状态.
     */
    public PermissionFlowItem flowItem;

    /**
     * 已发起请求的次数.
     */
    public static int captureCount = 0;
    public static int overlayCount = 0;

    /**
     * 减少1次请求次数并发起请求.
     *
     * @return 是否成功减次数, 返回false表示已经没有余额.
     */
    public boolean reduceRequestCount() {
        // The decrement happens before the check. With itemId 1, the call launches and leaves 0,
        // which isDone then treats as done. With itemId 0, it drops to -1 and returns false
        // without launching.
        flowItem.itemId--;
        if (flowItem.itemId >= 0) {
            if ("capture".equalsIgnoreCase(flowItem.name)) {
                captureCount++;
            } else if ("overlay".equalsIgnoreCase(flowItem.name)) {
                overlayCount++;
            }
            try {
                if (launcher != null) {
                    launcher.launch();
                    if (listener != null) {
                        ((GateCallback) listener).owner.alertEnabled = false;
                        AppUtils2.putBoolean("permission_alert", false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true whenever the budget allowed the attempt, even if launcher was null or
            // launching threw.
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断请求是否完成：跳过了此item，或剩余次数已用完(itemId <= 0).
     */
    public boolean isDone() {
        return shouldSkip() || (flowItem.itemId <= 0);
    }

    /**
     * 子类覆写，返回true表示跳过当前item
     */
    public boolean shouldSkip() {
        return false;
    }

    public PermissionFlowHandler(PermissionFlowItem flowItem) {
        this.flowItem = flowItem;
    }

    public interface Listener {
    }

}
