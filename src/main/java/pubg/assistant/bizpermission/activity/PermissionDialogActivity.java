/*
 * Permission-flow step that shows one dialog, with its message and button text taken from the
 * "msg" and "bt" extras and fallback text used when these are empty. The button, cancel, dismiss
 * and key events go to listener classes that receive this activity. For items named "hint-first"
 * or "retry", it logs a show event on each resume and a click event with a method code; the back
 * key reports method 2. If the dialog cannot be built, the step is reported done and the screen
 * closes.
 */
package pubg.assistant.bizpermission.activity;

import util.AppUtils2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import permission.ui.listeners.DialogButtonClickListener;
import permission.ui.listeners.DialogCancelListener;
import permission.ui.listeners.DialogDismissListener;
import permission.ui.listeners.DialogKeyListener;

import java.util.HashMap;

import pubg.assistant.bizpermission.R;
import pubg.assistant.libpermission.model.PermissionFlowItem;

public class PermissionDialogActivity extends AbsPermissionActivity {

    private static String TAG = PermissionDialogActivity.class.getSimpleName();

    @Override
    public void onBackKeyPressed() {
        reportPromptClick(2);
    }

    /**
     * The item name is matched case-insensitively to choose the event, and any other name logs
     * nothing. The method code is sent as a string, so method 2 becomes "2".
     */
    public void reportPromptClick(int method) {
        PermissionFlowItem item = flowItem;
        if (null != item) {
            if ("hint-first".equalsIgnoreCase(item.name)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("method", String.valueOf(method));
                AppUtils2.logEvent("main_perm_prompt_click", params);
            } else if ("retry".equalsIgnoreCase(flowItem.name)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("method", String.valueOf(method));
                AppUtils2.logEvent("main_perm_retry_prompt_click", params);
            }
        }
    }

    public final void showDialog() {
        Intent intent = getIntent();
        String msg = intent.getStringExtra("msg");
        // Both a missing extra and an empty one fall back to the default text.
        if (TextUtils.isEmpty(msg)) {
            msg = "DevUser@ExampleTeam";
        }
        String bt = intent.getStringExtra("bt");
        if (TextUtils.isEmpty(bt)) {
            bt = "Got it";
        }

        DialogButtonClickListener listener = new DialogButtonClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = View.inflate(this, R.layout.home_permission_dialog_layout, null);
        builder.setView(view);

        TextView msgTxt = view.findViewById(R.id.home_permission_dialog_msg);
        msgTxt.setText(msg);

        Button gotIt = view.findViewById(R.id.home_permission_dialog_post_btn);
        gotIt.setText(bt);
        TextView titleTxt = view.findViewById(R.id.home_permission_dialog_title);
        titleTxt.setText(R.string.home_permission_dialog_title);

        gotIt.setOnClickListener(listener);

        Dialog dialog = builder.
                setOnCancelListener(new DialogCancelListener(this)).
                setOnDismissListener(new DialogDismissListener(this)).
                setOnKeyListener(new DialogKeyListener(this)).create();

        // Touching outside the dialog cancels it, which goes through DialogCancelListener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            showDialog();
        } catch (Exception e) {
            e.printStackTrace();
            notifyFlowDone(400, 1);
            finishOnce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen logs the show event again.
        PermissionFlowItem item = flowItem;
        if (null != item) {
            if ("hint-first".equalsIgnoreCase(item.name)) {
                AppUtils2.logEvent("main_perm_prompt_show", "");
            } else if ("retry".equalsIgnoreCase(flowItem.name)) {
                AppUtils2.logEvent("main_perm_retry_prompt_show", "");
            }
        }
    }
}
