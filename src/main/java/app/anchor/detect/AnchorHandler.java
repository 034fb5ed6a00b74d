/*
 * Drives the three marker overlay windows of an AnchorWindowManager from messages posted to this
 * handler. Message 100110 puts the owner's screen size into landscape order. It then either
 * creates the windows or re-targets each one to the current orientation and resets its size and
 * position. Message 100120 removes them. It edits the owner's public fields directly, so the
 * positions here must match those in addWindows.
 */
package app.anchor.detect;

import android.os.Handler;
import android.os.Message;

import app.ui.overlay.HighlightMask;

import assistant.util.OrientationNames;

public class AnchorHandler extends Handler {
    public final AnchorWindowManager owner;

    public AnchorHandler(AnchorWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Show or refresh request, posted by detectAnchor on each scan attempt and by
            // restoreOrDetect after loading a cached anchor.
            case 100110:
                // Keep width as the longer side (landscape)
                if (this.owner.screenWidth < this.owner.screenHeight) {
                    int temp = this.owner.screenWidth;
                    this.owner.screenWidth = this.owner.screenHeight;
                    this.owner.screenHeight = temp;
                }
                // A missing left window is taken as "no windows yet": addWindows builds all three
                // with their initial layout, and the refresh below is skipped for this message.
                if (this.owner.leftWindow == null) {
                    try {
                        this.owner.addWindows();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                int currentOrientation = OrientationNames.getOrientation(this.owner.context);
                try {
                    // Each window is handled in its own try, so an exception from one does not
                    // stop the others; the layout is rewritten only when setTarget returns true.
                    if (this.owner.leftWindow.setTarget(currentOrientation)) {
                        this.owner.leftParams.x = 0;
                        this.owner.leftParams.y = 0;
                        this.owner.leftParams.width = HighlightMask.borderWidth;
                        this.owner.leftParams.height = HighlightMask.borderWidth;
                        this.owner.windowManager.updateViewLayout(this.owner.leftWindow, this.owner.leftParams);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    if (this.owner.centerWindow.setTarget(currentOrientation)) {
                        this.owner.centerParams.x = this.owner.screenWidth / 2;
                        this.owner.centerParams.y = this.owner.screenHeight / 2;
                        this.owner.centerParams.width = HighlightMask.borderWidth;
                        this.owner.centerParams.height = HighlightMask.borderWidth;
                        this.owner.windowManager.updateViewLayout(this.owner.centerWindow, this.owner.centerParams);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                try {
                    if (this.owner.rightWindow.setTarget(currentOrientation)) {
                        // With borderWidth 2 on a 2340x1080 screen: x = 2340 - 2 - 120 = 2218 and
                        // y = 1078, so the block's bottom-right pixel is at x 2219, where
                        // detectAnchor's right-marker test looks for it.
                        this.owner.rightParams.x = (this.owner.screenWidth - HighlightMask.borderWidth) - 120;
                        this.owner.rightParams.y = this.owner.screenHeight - HighlightMask.borderWidth;
                        this.owner.rightParams.width = HighlightMask.borderWidth;
                        this.owner.rightParams.height = HighlightMask.borderWidth;
                        this.owner.windowManager.updateViewLayout(this.owner.rightWindow, this.owner.rightParams);
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            // Hide request, posted when detection succeeds or gives up.
            case 100120:
                this.owner.removeWindows();
                return;
            default:
                return;
        }
    }
}
