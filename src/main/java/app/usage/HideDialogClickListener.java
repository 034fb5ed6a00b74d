/*
 * Dismisses the shared AppUtils2 dialog on click, and is a no-op when no dialog exists or it is
 * already hidden.
 */
package app.usage;

import util.AppUtils2;

import android.view.View;

public final class HideDialogClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(final View view) {
        if (AppUtils2.dialog != null && AppUtils2.dialog.isShowing()) {
            AppUtils2.dialog.dismiss();
        }
    }
}
