/*
 * Runs three floating in-game guides (resource map, game loading, game start) from a started
 * service. Static helpers build intents that carry a guide type, an action and position extras,
 * and then call startService. onStartCommand hands each intent to a handler on the main looper,
 * which routes it by type to the matching handle method. Each guide is created on first use and
 * kept in a field for later requests. Dismissing the resource-map or start-game guide, or the
 * resource map's dismiss listener firing, stops the service and kills the current process; the
 * loading guide is only dismissed and dropped.
 */
package pubg.assistant.game.libs.floatview.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import pubg.assistant.game.libs.floatview.guide.LoadingGameGuide;
import pubg.assistant.game.libs.floatview.guide.ResourceMapGuide;
import pubg.assistant.game.libs.floatview.guide.StartGameGuide;

public class InGameGuideService extends Service {
    /**
     * Created in onCreate, which the system runs before onStartCommand, so the handler is set by
     * the time intents are queued; volatile publishes it to other threads.
     */
    public volatile ServiceHandler serviceHandler;

    /**
     * Each guide field stays null until its first show request and is then reused; only the
     * loading guide is reset to null on dismiss.
     */
    public ResourceMapGuide resourceMapGuide;
    public StartGameGuide startGuide;

    public LoadingGameGuide loadingGuide;

    /**
     * Method to dispatch request.
     */
    public static void dispatchResourceMapAction(InGameGuideService service, Intent intent) {
        service.handleResourceMapAction(intent);
    }

    /**
     * Dismiss runs even when no guide was ever shown, and it still ends the process. Show installs
     * killProcess as the dismiss listener on every request, so the map closing also ends the
     * process.
     */
    public final void handleResourceMapAction(Intent intent) {
        String action = intent.getStringExtra("extra_action");
        switch (action) {
            case "action_dismiss":
                if (resourceMapGuide != null) {
                    resourceMapGuide.dismiss();
                }
                killProcess();
                break;
            case "action_show":
                if (resourceMapGuide == null) {
                    resourceMapGuide = new ResourceMapGuide(this);
                }
                resourceMapGuide.setOnDismissListener(this::killProcess);
                // Missing extras read as 0, and a right of -1 means do not show. For example,
                // top=120 and right=-1 leave the window hidden even though the guide object and
                // its listener exist.
                int top = intent.getIntExtra("extra_integer_top", 0);
                int right = intent.getIntExtra("extra_integer_right", 0);

                if (right != -1) {
                    resourceMapGuide.show();
                    resourceMapGuide.updateWindowPosition(top, right);
                }

                break;
            default:
                break;
        }
    }

    public static void dispatchLoadingGameAction(InGameGuideService service, Intent intent) {
        service.handleLoadingGameAction(intent);
    }

    public static void dispatchStartGameAction(InGameGuideService service, Intent intent) {
        service.handleStartGameAction(intent);
    }

    /**
     * Unlike the other two guides, dismissing the loading guide keeps the process alive and drops
     * the instance, so the next show builds a new one; a show on an existing instance just calls
     * show again.
     */
    public final void handleLoadingGameAction(Intent intent) {
        String action = intent.getStringExtra("extra_action");
        switch (action) {
            case "action_dismiss":
                if (loadingGuide != null) {
                    loadingGuide.dismiss();
                    loadingGuide = null;
                }
                break;
            case "action_show":
                if (loadingGuide == null) {
                    loadingGuide = new LoadingGameGuide(this);
                    loadingGuide.show();
                } else {
                    loadingGuide.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismiss hides the view only while the guide reports isRunning, and then ends the process
     * either way.
     */
    public final void handleStartGameAction(Intent intent) {
        String action = intent.getStringExtra("extra_action");
        switch (action) {
            case "action_dismiss":
                if (startGuide != null && startGuide.isRunning) {
                    startGuide.hideView();
                }
                killProcess();
                break;
            case "action_show":
                if (startGuide == null) {
                    startGuide = new StartGameGuide(this);
                }
                // -1 is both the default and the skip marker, so a missing left means no show. A
                // guide that is already running is also left alone: a second show with left=300
                // keeps the earlier position.
                int left = intent.getIntExtra("extra_start_game_rect_left", -1);
                if (!startGuide.isRunning && left != -1) {
                    startGuide.show();
                    startGuide.setWindowLeft(left);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends a resource-map request with its position. A dismiss is dropped when the service is not
     * running, so no service is created only to handle a dismiss; any other action starts the
     * service if needed.
     */
    public static void startResourceMapGuide(Context context, String type, String action, int top, int right) {


        if (isServiceRunning(context, InGameGuideService.class)) {
        } else {
            if ("action_dismiss".equals(action)) {
                return;
            }
        }
        final Intent intent = new Intent(context, InGameGuideService.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_action", action);
        intent.putExtra("extra_integer_top", top);
        intent.putExtra("extra_integer_right", right);
        context.startService(intent);
    }

    /**
     * Uses the same running-service gate as startResourceMapGuide, but carries the left edge of
     * the start-game area instead of top and right.
     */
    public static void startStartGameGuide(Context context, String type, String action, int left) {


        if (isServiceRunning(context, InGameGuideService.class)) {
        } else {
            if ("action_dismiss".equals(action)) {
                return;
            }
        }
        final Intent intent = new Intent(context, InGameGuideService.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_action", action);
        intent.putExtra("extra_start_game_rect_left", left);
        context.startService(intent);
    }

    /**
     * Shows the loading game guide (the first time a game is played with the assistant).
     */
    public static void startPlayGuide(Context context) {
        // There is no running check here, so the show request always goes out and starts the
        // service if needed.
        final Intent intent = new Intent(context, InGameGuideService.class);
        intent.putExtra("extra_type", "guide_type_loading_game");
        intent.putExtra("extra_action", "action_show");
        context.startService(intent);
    }

    /**
     * stopSelf alone would leave the process alive; killProcess on myPid then ends the whole
     * current process, including any other component running in it.
     */
    public final void killProcess() {
        stopSelf();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Scans running services for one whose class name equals serviceClass's name. Any exception
     * from the system service is printed and treated as not running.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void noOp() {

    }

    /**
     * Runs on the main looper, so guide windows are created and changed on the UI thread in the
     * order their intents arrived.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null intent, a missing or empty type, or an unknown type is ignored without
            // stopping the service.
            if (msg == null) return;
            Intent intent = (Intent) msg.obj;
            if (intent == null) return;
            String type = intent.getStringExtra("extra_type");
            if (TextUtils.isEmpty(type)) return;
            switch (type) {
                case "guide_type_resource_map":
                    InGameGuideService.dispatchResourceMapAction(InGameGuideService.this, intent);
                    break;
                case "guide_type_loading_game":
                    InGameGuideService.dispatchLoadingGameAction(InGameGuideService.this, intent);
                    break;
                case "guide_type_start_game":
                    InGameGuideService.dispatchStartGameAction(InGameGuideService.this, intent);
                    break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        serviceHandler = new ServiceHandler(getMainLooper());

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through startService.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendIntentMessage(intent, startId);
        // START_NOT_STICKY: if the system kills the service, it is not recreated unless new start
        // intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Posts the intent to the main-looper handler instead of handling it inline, so guide actions
     * run one at a time on that thread.
     */
    public void sendIntentMessage(@Nullable Intent intent, int startId) {
        Message message = serviceHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        serviceHandler.sendMessage(message);
    }

}
