/*
 * Drives a permission flow by turning intent actions into calls on the shared
 * PermissionFlowManager singleton and into polling loops for the overlay, usage-stats and
 * accessibility permissions. Each checker is a nested class, created lazily on first use, that
 * owns a Handler on the main looper. A check action posts that checker's poll message after 100
 * ms. The checker's own methods then queue either the same poll code again or a success code, each
 * 500 ms later. Stop actions remove pending poll messages. START_NOT_STICKY means a killed service
 * is not restarted just to receive a null intent.
 */
package pubg.assistant.bizpermission.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import util.AppUtils2;
import assistant.util.OrientationNames;
import permission.flow.PermissionFlowManager;
import permission.flow2.AccessibilityCheckHandler;
import permission.flow2.OverlayCheckHandler;
import permission.flow2.UsageCheckHandler;
import pubg.assistant.floatview.util.FloatWindowUtils;
import app.status.CaptureState;

import java.util.HashMap;

import pubg.assistant.libpermission.model.PermissionFlowItem;
import pubg.assistant.libpermission.view.PermissionCheckerView;

/**
 * Permission Flow Service
 */

public class PermissionFlowService extends Service {
     public static final String serviceClassName = PermissionFlowService.class.getName();
     /**
      * The same singleton is also reached directly through the holder in several branches below,
      * so both paths act on one object.
      */
     public PermissionFlowManager flowManager = PermissionFlowManager.PermissionFlowHolder.instance;
    public OverlayChecker overlayChecker;
    public UsageChecker usageChecker;
    public AccessibilityChecker accessibilityChecker;


    /**
     * Created on first request and then kept for the life of the service; onStartCommand runs on
     * the main thread, so these getters are not entered concurrently from there.
     */
    public OverlayChecker overlayChecker() {
        if (overlayChecker == null) {
            overlayChecker = new OverlayChecker(this, flowManager);
        }
        return overlayChecker;
    }
    public UsageChecker usageChecker() {
        if (usageChecker == null) {
            usageChecker = new UsageChecker(this, flowManager);
         }
        return usageChecker;
    }

    public AccessibilityChecker accessibilityChecker() {
        if (accessibilityChecker == null) {
            accessibilityChecker = new AccessibilityChecker(this, flowManager);
        }
        return accessibilityChecker;
     }

    @Override public void onCreate() {
        super.onCreate();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
             if ("permission_flow_done".equals(action)) {
                // A missing extra reads as -1. Type 1 calls finishCurrent(true). Type -2 with a
                // name absent from permissionItems does nothing. Any other value, -1 included,
                // calls finishCurrent(false).
                int type = intent.getIntExtra("type", -1);
                if (type == 1) {
                    flowManager.finishCurrent(true);
                } else {
                    boolean found = true;
                    if (type == -2) {
                        String name = intent.getStringExtra("permission_name");
                        PermissionFlowItem item = PermissionFlowManager.PermissionFlowHolder.instance.permissionItems.get(name != null ? name : "");
                        if (item == null) {
                            found = false;
                        }
                    }
                    if (found) {
                        flowManager.finishCurrent(false);
                    }
                }
            } else if ("go".equals(action)) {
                PermissionFlowManager.PermissionFlowHolder.instance.processNext();
            } else if ("permission_flow_cancel".equalsIgnoreCase(action)) {
                flowManager.clearPending();
            } else if ("permission_overlayer_check".equals(action)) {
                String name = intent.getStringExtra("permission_name");
                PermissionFlowItem overlayitem = PermissionFlowManager.PermissionFlowHolder.instance.permissionItems.get(name != null ? name : "");
                if(overlayitem != null) {
                    // The item is replaced only when the name is found; otherwise the previous
                    // item stays and polling still starts below.
                    overlayChecker().item = PermissionFlowManager.PermissionFlowHolder.instance.permissionItems.get(overlayitem.name);
                }
                // Each check action posts one more message without removing pending ones, so
                // repeated check actions can leave several poll chains running.
                overlayChecker().handler.sendEmptyMessageDelayed(OverlayChecker.CHECK_OVERLAY_PERMISSION_START, 100);
            } else if ("permission_overlayer_check_stop".equals(action)) {
                // Only pending poll messages are removed; a success message that is already queued
                // is still delivered.
                overlayChecker().handler.removeMessages(OverlayChecker.CHECK_OVERLAY_PERMISSION_START);
            }  else if ("permission_usage_check".equals(action)) {
                usageChecker().handler.sendEmptyMessageDelayed(UsageChecker.CHECK_USAGE_PERMISSION, 100);
            }  else if ("permission_usage_check_stop".equals(action)) {
                usageChecker().handler.removeMessages(UsageChecker.CHECK_USAGE_PERMISSION);
            }   else if ("permission_accessibility_check".equals(action)) {
                accessibilityChecker().handler.sendEmptyMessageDelayed(AccessibilityChecker.CHECK_ACCESSIBILITY_PERMISSION, 100);
            }  else if ("permission_accessibility_check_stop".equals(action)) {
                accessibilityChecker().handler.removeMessages(AccessibilityChecker.CHECK_ACCESSIBILITY_PERMISSION);
            }
        }
        return Service.START_NOT_STICKY;
    }

    public PermissionFlowService() {
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Nullable @Override public IBinder onBind(Intent intent) {
        return null;
    }

     /**
      * Tests the overlay permission by adding a tiny probe window; if addView succeeds, the
      * overlay is allowed, and the probe is removed at once.
      */
     public static class OverlayChecker {
         public WindowManager windowManager;
         public Context appContext;
         public PermissionCheckerView checkerView;
        public WindowManager.LayoutParams layoutParams;
         public PermissionFlowManager flowManager;

        public PermissionFlowItem item;

        public OverlayChecker(Context appContext, PermissionFlowManager flowManager) {
            this.appContext = appContext;
            this.flowManager = flowManager;
        }

         /**
          * Field initializers run before the constructor body, so the handler is built with this
          * while appContext and flowManager are still null.
          */
         public Handler handler = new OverlayCheckHandler(this, Looper.getMainLooper());

         /**
          * On a ROM where isNotSpecialRom is false, this returns without posting anything, so the
          * polling chain ends there.
          */
         public final synchronized void showChecker() {
            if (!FloatWindowUtils.isNotSpecialRom()) return;
            windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = OrientationNames.getWindowType();
            layoutParams.format = PixelFormat.RGBA_8888;
            // The probe window neither takes focus nor receives touches, so it does not disturb
            // the user while it is briefly shown.
            layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            layoutParams.x = 0;
            layoutParams.y = 0;
            // A 2x2 pixel window on the left edge, centred vertically, keeps the probe practically
            // invisible.
            layoutParams.width = 2;
            layoutParams.height = 2;
            checkerView = new PermissionCheckerView(appContext.getApplicationContext());
            checkerView.setBackgroundColor(0xffff0000);
            try {
                windowManager.addView(checkerView, layoutParams);
                removeChecker();
                // Even after a successful add, success is reported only when CaptureState allows
                // capture; otherwise the poll repeats every 500 ms.
                if (CaptureState.getInstance().canCapture()) {
                    // overlayGrantReported is set before the success message is posted, so success
                    // is reported only once. If it is already true, nothing is posted and
                    // polling stops.
                    if (!CaptureState.getInstance().overlayGrantReported) {
                        CaptureState.getInstance().overlayGrantReported = true;
                        if(item != null) {
                          HashMap<String ,String> map = new HashMap<>();
                          AppUtils2.logEvent("main_permit_float_got", "");
                        }
                        handler.sendEmptyMessageDelayed(CHECK_OVERLAY_PERMISSION_SUC, 500);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(CHECK_OVERLAY_PERMISSION_START, 500);
                }
            } catch (Throwable e) {
                checkerView = null;
                handler.sendEmptyMessageDelayed(CHECK_OVERLAY_PERMISSION_START, 500);
            }
        }

        /**
         * When checkerView is null this does nothing. If removeView throws, the error is printed
         * and checkerView keeps its old value.
         */
        public final void removeChecker() {
            try {
                if (checkerView != null) {
                    windowManager.removeView(checkerView);
                    checkerView = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static final int CHECK_OVERLAY_PERMISSION_START = 400;
        public static final int CHECK_OVERLAY_PERMISSION_SUC = 500;
    }

    /**
     * Polls usage-stats access: it queues a success code once access is present and otherwise
     * queues another poll 500 ms later. Nothing here gates it by ROM, so polling ends only by
     * success or a stop action.
     */
    public static class UsageChecker{
        public Context context;
        public PermissionFlowManager flowManager;

        public UsageChecker(Context context, PermissionFlowManager flowManager) {
            this.context = context;
            this.flowManager = flowManager;
        }

        public Handler handler = new UsageCheckHandler(this, Looper.getMainLooper());

        public final synchronized void check(){
            if(FloatWindowUtils.hasUsageStatsAccess(context)){
                handler.sendEmptyMessageDelayed(CHECK_USAGE_PERMISSION_SUC, 500);
            }else{
                handler.sendEmptyMessageDelayed(CHECK_USAGE_PERMISSION, 500);
            }
        }
        public static final int CHECK_USAGE_PERMISSION = 600;
        public static final int CHECK_USAGE_PERMISSION_SUC = 700;
    }

    /**
     * Polls every 500 ms whether PermissionAccessibilityService is enabled, queuing the success
     * code instead of another poll once it is.
     */
    public static class AccessibilityChecker{
        public Context context;
        public PermissionFlowManager flowManager;

        public AccessibilityChecker(Context context, PermissionFlowManager flowManager) {
            this.context = context;
            this.flowManager = flowManager;
        }

        public Handler handler = new AccessibilityCheckHandler(this, Looper.getMainLooper());

        public final synchronized void check(){
            if(FloatWindowUtils.isAccessibilityServiceEnabled(context, PermissionAccessibilityService.serviceClassName)){
                handler.sendEmptyMessageDelayed(CHECK_ACCESSIBILITY_PERMISSION_SUC, 500);
            }else{
                handler.sendEmptyMessageDelayed(CHECK_ACCESSIBILITY_PERMISSION, 500);
            }
        }
        public static final int CHECK_ACCESSIBILITY_PERMISSION = 802;
        public static final int CHECK_ACCESSIBILITY_PERMISSION_SUC = 808;
    }
}
