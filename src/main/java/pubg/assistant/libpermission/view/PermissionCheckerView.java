package pubg.assistant.libpermission.view;

import android.content.Context;
import android.view.View;

/**
 * The 2x2 probe window PermissionFlowService adds to test the overlay permission.
 */
public class PermissionCheckerView extends View {
    public PermissionCheckerView(Context context) {
        super(context);
    }
}
