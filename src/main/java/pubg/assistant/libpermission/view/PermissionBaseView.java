/*
 * Template base for permission guide pages. Both constructors store the context, inflate the
 * subclass's getLayoutRes directly into this RelativeLayout and then call initView, so subclasses
 * find their views in initView. These run inside the superclass constructor, before subclass field
 * initializers, so initView cannot rely on them, and a subclass field with an explicit initializer
 * would overwrite whatever initView stored in it.
 */
package pubg.assistant.libpermission.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

public abstract class PermissionBaseView extends RelativeLayout {

    public Context context;

    /**
     * 用户取消引导
     */
    public abstract void cancelGuide();

    /**
     * 判断引导页面是否已结束（非Activity或正在finish时返回true）
     */
    public boolean isHostFinishing() {
        if (context == null || !(context instanceof Activity)) {
            return true;
        }

        return ((Activity) context).isFinishing();
    }

    public PermissionBaseView(Context context) {
        super(context);
        this.context = context;
        // Passing this as root attaches the inflated children directly to this view.
        inflate(context, getLayoutRes(), this);
        initView();
    }

    public PermissionBaseView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        inflate(context, getLayoutRes(), this);
        initView();
    }

    /**
     * 获取LayoutRes
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * 初始化View
     */
    public abstract void initView();
}
