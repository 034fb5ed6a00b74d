/*
 * Limits the scroll view's max height to the combined heights of the first and second overlay
 * images. It then posts OverlayPostRunnable to that scroll view, so the guide animation starts on
 * a later message rather than inside this run. Heights come from getHeight, so both read 0 if this
 * runs before the images are laid out.
 */
package app.permission.view;

import pubg.assistant.libpermission.view.PermissionHelperOverlayView;

public class OverlayHeightRunnable implements Runnable {

    public final PermissionHelperOverlayView view;

    public OverlayHeightRunnable(PermissionHelperOverlayView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int overlay0Height = PermissionHelperOverlayView.getFirstOverlayImage(view).getHeight();
        int overlay1Height = PermissionHelperOverlayView.getSecondOverlayImage(view).getHeight();
        int screenHeight = overlay0Height + overlay1Height;
        PermissionHelperOverlayView.getScrollView(view).setMaxHeight(screenHeight);
        PermissionHelperOverlayView.getScrollView(view).post(new OverlayPostRunnable(this));
    }

}
