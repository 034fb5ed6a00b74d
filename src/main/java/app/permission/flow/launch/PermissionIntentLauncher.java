/*
 * Base class for opening a permission screen. launch asks the subclass for an Intent through
 * createIntent and stops quietly when it gets null, which is the default. Otherwise it adds the
 * flow item's name and the whole item as extras and starts the intent from the application
 * instance.
 */
package app.permission.flow.launch;

import android.content.Intent;

import androidx.annotation.NonNull;

import pubg.assistant.common.app.BaseApplication;
import pubg.assistant.libpermission.model.PermissionFlowItem;

public abstract class PermissionIntentLauncher {

    public PermissionFlowItem flowItem;

    public PermissionIntentLauncher(PermissionFlowItem item) {
        flowItem = item;
    }

    /**
     * 在这个方法里启动Intent.
     */
    public void launch() {
        Intent intent = createIntent();
        if(intent == null)
            return;
        fillIntent(intent);
        BaseApplication.instance.startActivity(intent);
    }

    /**
     * 子类实现这个方法来准备1个intent.
     */
    public Intent createIntent() {
        return null;
    }

    public void fillIntent(@NonNull Intent intent) {
        intent.putExtra("permission_name", flowItem.name);
        // The whole item is stored under the key permission_not_anim. This putExtra overload needs
        // PermissionFlowItem to be Parcelable.
        intent.putExtra("permission_not_anim", flowItem);
    }

}
