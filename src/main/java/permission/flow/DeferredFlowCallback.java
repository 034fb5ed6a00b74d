/*
 * Runnable that reports the owner's allGranted flag to the owner's resultCallback, reading both
 * when it runs rather than when it is built, so a posted instance delivers the value as it stands
 * after the delay.
 */
package permission.flow;

public class DeferredFlowCallback implements Runnable {
    public final PermissionFlowManager owner;

    public DeferredFlowCallback(PermissionFlowManager permissionFlowManager) {
        this.owner = permissionFlowManager;
    }

    @Override
    public void run() {
        this.owner.resultCallback.onResult(this.owner.allGranted);
    }
}
