/*
 * Guide page for the floating-window permission. Its initView swaps the title text for a
 * Xiaomi-specific string when MiuiPermissionHelper.isMiui() reports true. It runs no animation, so
 * cancelGuide has nothing to stop.
 */
package pubg.assistant.libpermission.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.permission.miui.MiuiPermissionHelper;

import pubg.assistant.libpermission.R;

public class PermissionFloatWindowView extends PermissionBaseView {

    public PermissionFloatWindowView(Context context) {
        super(context);
    }

    public PermissionFloatWindowView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.permission_flow_float_layout;
    }

    @Override
    public void initView() {
        // Runs during the base constructor, after inflation, so the title view already exists.
        TextView floatTitle = findViewById(R.id.permission_guide_float_title);
        if (MiuiPermissionHelper.isMiui()) {
            floatTitle.setText(R.string.permission_guide_float_title_xiaomi);
        }
    }

    @Override
    public void cancelGuide() {
    }
}
