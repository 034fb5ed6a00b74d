/*
 * Screen that explains which permission is missing. onCreate chooses one of four cases from
 * CaptureState and usage-stats access, shows the matching icon, colours fixed character ranges of
 * the message, and logs a page-show event. Every event sets dismiss_permission from the same
 * capture state. Static helpers give other code access to usageMissing and the two event senders.
 * Back shows a failure toast, logs an event, reports the flow as cancelled and finishes with a
 * slide animation.
 */
package pubg.assistant.bizpermission.activity;

import util.AppUtils2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import permission.ui.listeners.ExplainCloseClickListener;
import permission.ui.listeners.ExplainGrantClickListener;

import app.status.CaptureState;
import permission.flow.PermissionFlowManager;

import assistant.util.ToastUtils;

import pubg.assistant.floatview.util.FloatWindowUtils;

import java.util.HashMap;

import pubg.assistant.bizpermission.R;
import pubg.assistant.common.app.BaseApplication;

public class PermissionExplainActivity extends AbsPermissionActivity {

    private static String TAG = PermissionExplainActivity.class.getSimpleName();

    public ImageView closeView;
    public View grantView;
    public ImageView floatingWindowView;
    public ImageView usageView;
    public TextView titleText;
    public SpannableStringBuilder message;
    public boolean usageMissing;

    @Override
    public boolean finishOnce() {
        if (finished.get()) {
            return false;
        }
        PermissionFlowManager.PermissionFlowHolder.instance.appendLog("finished-" + PermissionExplainActivity.class.getSimpleName() + " :" + this.flowItem);
        finished.set(true);
        this.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        return true;
    }

    public static boolean isUsageMissing(PermissionExplainActivity activity) {
        return activity.usageMissing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premission_explain_layout);
        floatingWindowView = findViewById(R.id.floatingwindow_view);
        usageView = findViewById(R.id.usage_view);
        grantView = findViewById(R.id.grant_view);
        grantView.setOnClickListener(new ExplainGrantClickListener(this));
        closeView = findViewById(R.id.close_view);
        closeView.setOnClickListener(new ExplainCloseClickListener(this));
        titleText = findViewById(R.id.title_text);
        // The order of cases matters. The first case is no capture intent and no capture ability.
        // The second is capture ability alone missing, for example a capture intent exists but
        // canCapture is false. The third is usage stats missing. The last is everything else,
        // shown with the screenshot text.
        if (!CaptureState.getInstance().hasCaptureIntent() && !CaptureState.getInstance().canCapture()) {
            floatingWindowView.setVisibility(View.VISIBLE);
            message = new SpannableStringBuilder(getString(R.string.no_screenshot_and_floating_permission_text));
            // The span offsets are fixed character indices into the string resource. A text
            // shorter than an end index makes setSpan throw IndexOutOfBoundsException, so any
            // change to the string needs the indices updated.
            message.setSpan(new ForegroundColorSpan(-47616), 32, 50, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            message.setSpan(new ForegroundColorSpan(-47616), 55, 82, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (!CaptureState.getInstance().canCapture()) {
            floatingWindowView.setVisibility(View.VISIBLE);
            message = new SpannableStringBuilder(getString(R.string.no_floating_permission_text));
            message.setSpan(new ForegroundColorSpan(-47616), 10, 36, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (!FloatWindowUtils.hasUsageStatsPermission(BaseApplication.instance)) {
            // Only this branch sets usageMissing, which switches the back-key event to the
            // usage-stats one.
            usageMissing = true;
            floatingWindowView.setVisibility(View.GONE);
            usageView.setVisibility(View.VISIBLE);
            message = new SpannableStringBuilder(getString(R.string.no_usages_permission_txt));
            message.setSpan(new ForegroundColorSpan(-47616), 10, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AppUtils2.logEvent("datausage_permission_refuse_page_show", "");
        } else {
            floatingWindowView.setVisibility(View.GONE);
            message = new SpannableStringBuilder(getString(R.string.no_screenshot_permission_text));
            message.setSpan(new ForegroundColorSpan(-47616), 10, 31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // This is logged in every case, including the usage-stats case, which has already logged
        // its own event above.
        sendEvent("main_3perm_retry_page_show");
        titleText.setText(message);
        // The entry animation slides in from the right; finishOnce plays the reverse direction.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void reportEvent(PermissionExplainActivity activity, String event) {
        activity.sendEvent(event);
    }

    public static void reportEventWithClose(PermissionExplainActivity activity, String event, String type) {
        activity.sendEventWithClose(event, type);
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PermissionExplainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }

    public final void sendEvent(String event) {
        HashMap<String, Object> params = new HashMap();
        // Mapping: canCapture true gives "screenshot"; only a capture intent gives "float";
        // neither gives "screenshot_float".
        if (CaptureState.getInstance().hasCaptureIntent() || CaptureState.getInstance().canCapture()) {
            if (CaptureState.getInstance().canCapture()) {
                params.put("dismiss_permission", "screenshot");
            } else {
                params.put("dismiss_permission", "float");
            }
            AppUtils2.logEvent(event, params);
        } else {
            params.put("dismiss_permission", "screenshot_float");
            AppUtils2.logEvent(event, params);
        }
    }

    /**
     * Uses the same dismiss_permission mapping as sendEvent and adds close_type in every branch.
     */
    public final void sendEventWithClose(String event, String closeType) {
        HashMap<String, Object> params = new HashMap<>();
        if (CaptureState.getInstance().hasCaptureIntent() || CaptureState.getInstance().canCapture()) {
            if (CaptureState.getInstance().canCapture()) {
                params.put("dismiss_permission", "screenshot");
            } else {
                params.put("dismiss_permission", "float");
            }
            params.put("close_type", closeType);
            AppUtils2.logEvent(event, params);
        } else {
            params.put("dismiss_permission", "screenshot_float");
            params.put("close_type", closeType);
            AppUtils2.logEvent(event, params);
        }
    }

    @Override
    public void onBackKeyPressed() {
        // The order is toast, event, cancel report, then finish. notifyFlowCancel sends nothing if
        // done or cancel was already reported.
        String tips = getString(R.string.permission_failed_to_get_permission);
        ToastUtils.show(getApplicationContext(), tips, Toast.LENGTH_SHORT);
        if (usageMissing) {
            sendEvent("datausage_permission_refuse_page_click");
        } else {
            sendEventWithClose("main_3perm_retry_page_click_close", "backButton");
        }
        notifyFlowCancel();
        finishOnce();
    }
}
