/*
 * Base activity for the screens of the permission flow. onCreate reads whether the screen runs
 * inside a flow and, if so, loads or creates the PermissionFlowItem for the named permission.
 * onResume and onActivityResult then advance that item's step. The handled flag lets only the
 * first done or cancel report through, and the finished flag lets finishOnce close the screen only
 * once. Reports go to PermissionFlowService as intents and are also appended to the flow manager's
 * log. Subclasses react through onFlowResume and onBackKeyPressed.
 */
package pubg.assistant.bizpermission.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import app.core.input.BackKeyHandler;

import permission.flow.PermissionFlowManager;

import java.util.concurrent.atomic.AtomicBoolean;

import pubg.assistant.bizpermission.service.PermissionFlowService;
import com.valrono.assistant.base.BaseActivity;
import pubg.assistant.libpermission.model.PermissionFlowItem;

/**
 * 权限流程中涉及的ACT的基类
 */
public abstract class AbsPermissionActivity extends BaseActivity implements BackKeyHandler {

    static String TAG = AbsPermissionActivity.class.getSimpleName();

    // 标识是否处于权限流程中
    public boolean inFlow;
    // 标识ACT已结束
    public AtomicBoolean finished = new AtomicBoolean(false);
    // 标识已上报流程完成/取消
    public AtomicBoolean handled = new AtomicBoolean(false);
    /**
     * Stays null when the screen is not in a flow; in a flow, onCreate always sets it, which is
     * why the step updates below only dereference it when inFlow is true.
     */
    public PermissionFlowItem flowItem;

    public void onFlowResume() {
    }

    public void onBackKeyPressed() {
    }

    public void notifyFlowDone(int front, int result) {
        // Once handled is set, by this method or by notifyFlowCancel, later calls do nothing.
        // Outside a flow the flag is still set, but nothing is sent.
        if (handled.get()) {
            return;
        }
        handled.set(true);
        if (inFlow) {
            PermissionFlowManager.PermissionFlowHolder.instance.appendLog("act-done-" + getClass().getSimpleName() + " :" + this.flowItem);
            Intent flowIntent = new Intent("permission_flow_done");
            flowIntent.putExtra("type", front);
            flowIntent.setClass(this, PermissionFlowService.class);
            flowIntent.putExtra("type", result);
            flowIntent.putExtra("permission_name", flowItem.name);
            startService(flowIntent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to true, so a screen started without "inflow" is treated as
        // part of a flow.
        inFlow = intent.getBooleanExtra("inflow", true);
        if (inFlow) {
            String name = intent.getStringExtra("permission_name");
            if (null == name) {
                // A null name becomes an empty string, so both the lookup and any new item use a
                // non-null name.
                name = "";
            }
            flowItem = PermissionFlowManager.PermissionFlowHolder.instance.permissionItems.get(name);
            if (null != flowItem) {
                flowItem.step = 0;
            } else {
                // When the manager holds no item under this name, a new item is built so that
                // flowItem is never null in a flow. This item is not put into permissionItems.
                flowItem = new PermissionFlowItem(1, name);
                flowItem.step = 0;
            }
        }
        // 处理无切换动画的开关
        overridePendingTransition(0, 0);
    }

    /**
     * Sends a plain action (for example a check start/stop) to PermissionFlowService with this
     * step's permission name.
     */
    public void sendServiceAction(String action) {
        // Unlike notifyFlowDone, this sends regardless of inFlow and handled, and it leaves out
        // the name when there is no item.
        Intent serviceIntent = new Intent(action);
        serviceIntent.setClass(this, PermissionFlowService.class);
        if (flowItem != null) {
            serviceIntent.putExtra("permission_name", flowItem.name);
        }
        startService(serviceIntent);
    }

    public void notifyFlowCancel() {
        if (handled.get()) {
            return;
        }
        handled.set(true);
        if (inFlow) {
            PermissionFlowManager.PermissionFlowHolder.instance.appendLog("act-cancel-" + getClass().getSimpleName() + " :" + this.flowItem);
            Intent flowIntent = new Intent("permission_flow_cancel");
            flowIntent.setClass(this, PermissionFlowService.class);
            startService(flowIntent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inFlow) {
            // The expected order is: onCreate sets 0, onResume sets 1, and a returning result sets
            // 2. A result arriving at any other step sets -2. A later onResume turns 2 into -1,
            // because onResume accepts only step 0.
            if (flowItem.step == 1) {
                flowItem.step = 2;
            } else {
                flowItem.step = -2;
            }
        }
    }

    public boolean finishOnce() {
        // The check keeps the log entry, finish and transition override to a single run, even if
        // several paths call this.
        if (finished.get()) {
            return false;
        }
        PermissionFlowManager.PermissionFlowHolder.instance.appendLog("finished-" + getClass().getSimpleName() + " :" + this.flowItem);
        finished.set(true);
        finish();
        // 处理无切换动画的开关
        overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFlowResume();
        // 按生命周期推进flowItem的状态，顺序异常时置为负值
        if (inFlow) {
            if (flowItem.step == 0) {
                flowItem.step = 1;
            } else {
                flowItem.step = -1;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to onBackKeyPressed, so the default back handling never
        // runs for it; every other key goes to the superclass.
        final boolean handled = keyCode == KeyEvent.KEYCODE_BACK;
        if (handled) {
            onBackKeyPressed();
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }
}
