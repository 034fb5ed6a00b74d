/*
 * An accessibility service that shuts itself off on API 24 and later. It does this when it
 * connects, when it receives an event and when it is interrupted, each time logging which callback
 * triggered it. On connect it first starts a 20-second finish timer. Each of these callbacks
 * refreshes device info before the version check. Back-key presses are logged but not consumed.
 * Below API 24 the callbacks do nothing beyond the refresh.
 */
package pubg.assistant.bizpermission.service;

import util.AppUtils2;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import assistant.util.DeviceCapabilities;
import permission.flow2.AccessibilityFinishTimer;

import java.util.HashMap;

public class PermissionAccessibilityService extends AccessibilityService {

     public static boolean enabled = false;
     public  boolean serviceActive = false;
    public Handler uiHandler = new Handler();

    /**
     * The fully qualified class name; PermissionFlowService's accessibility checker passes it when
     * asking whether this service is enabled.
     */
    public static final  String serviceClassName = PermissionAccessibilityService.class.getName();

    static {
        PermissionAccessibilityService.class.getSimpleName();
    }

    public boolean eventPending = false;

    /**
     * Returns the value it has just stored, so a caller can set and test the flag in one
     * expression.
     */
    public static boolean setServiceActive(PermissionAccessibilityService service, boolean serviceActive) {
        service.serviceActive = serviceActive;
        return serviceActive;
    }

    @Override public void onAccessibilityEvent(final AccessibilityEvent event) {
         DeviceCapabilities.refreshDeviceInfo();
        // disableSelf exists only from API 24, so this check both guards the call and limits the
        // self-shutdown to those versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            disableSelf();
            // Each callback logs a different reason string, so the logs show which callback caused
            // the shutdown.
            reportTurnOff("Don't need AccessibilityHelper when onAccessibilityEvent");
            return;
        }



    }

    @Override public void onInterrupt() {
    DeviceCapabilities.refreshDeviceInfo();
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      disableSelf();
      reportTurnOff("Don't need AccessibilityHelper when onInterrupt");
      return;
      }

    }


  @Override public boolean onKeyEvent(KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      AppUtils2.logEvent("main_keycode_back_auxiliary_perm", "");
      // Returning false leaves the back key unconsumed so it still reaches the app in front; the
      // press is only logged.
      return false;
    } else {
      return super.onKeyEvent(event);
    }
  }


    @Override public void onServiceConnected() {
        super.onServiceConnected();
        // The timer runs 20000 ms with 1000 ms ticks and is started before the version check, so
        // it still starts when the service disables itself right after.
        new AccessibilityFinishTimer(this, 20000,  1000).start();

        DeviceCapabilities.refreshDeviceInfo();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            disableSelf();
            reportTurnOff("Don't need AccessibilityHelper when onServiceConnected");
            return;
        }
    }

    /**
     * Wraps the reason under the "reason" key and logs it as a single turn-off event.
     */
    public final void reportTurnOff(String reason) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("reason", reason);
    AppUtils2.logEvent("main_turnoff_auxiliary_perm", map);
  }
}
