/*
 * Posted by OverlayHeightRunnable after the scroll view's max height is set. It starts the guide
 * animation on the view held by that runnable.
 */
package app.permission.view;

import pubg.assistant.libpermission.view.PermissionHelperOverlayView;

public class OverlayPostRunnable implements Runnable {

    public final OverlayHeightRunnable heightUpdater;

    public OverlayPostRunnable(OverlayHeightRunnable heightUpdater) {
        this.heightUpdater = heightUpdater;
    }

    @Override
    public void run() {
        PermissionHelperOverlayView.startGuideAnimation(heightUpdater.view);
    }

}
