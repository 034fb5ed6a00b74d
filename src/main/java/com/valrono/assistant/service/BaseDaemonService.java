package com.valrono.assistant.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.daemon.DaemonMessengerBinder;
import app.daemon.DaemonServiceConnection;
import app.game.BeatMessenger;

import pubg.assistant.floatview.util.FloatWindowUtils;

/**
 * A service of one process that keeps a peer service of another process alive: it binds the peer
 * (action "<package>.DAEMONBIND") and hands out its own Messenger through DaemonMessengerBinder;
 * once connected each side says hello (what 9999) through the other's Messenger. When the peer
 * goes, DaemonServiceConnection starts and binds it again. Started with "start_foreground", the
 * service runs in the foreground with the keep-alive notification.
 */
public abstract class BaseDaemonService extends Service {
    public static final String ACTION_START_FOREGROUND = "start_foreground";
    public static final int MSG_HELLO = 9999;

    public final Object lock = new Object();
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleRemoteMessage));
    public final ServiceConnection connection = new DaemonServiceConnection(this);
    public Intent serviceIntent;
    public BeatMessenger callback;
    public Messenger remoteMessenger;
    public boolean bound;

    /** The peer service this one binds and restarts. */
    public abstract Class<? extends BaseDaemonService> peerService();

    public static Intent getServiceIntent(BaseDaemonService service) {
        return service.serviceIntent;
    }

    public static void setCallback(BaseDaemonService service, BeatMessenger callback) {
        service.callback = callback;
    }

    public static BeatMessenger getCallback(BaseDaemonService service) {
        return service.callback;
    }

    public static Object getLock(BaseDaemonService service) {
        return service.lock;
    }

    public static void setRemoteMessenger(BaseDaemonService service, Messenger messenger) {
        service.remoteMessenger = messenger;
    }

    public static Messenger getMessenger(BaseDaemonService service) {
        return service.messenger;
    }

    public static void setBound(BaseDaemonService service, boolean bound) {
        service.bound = bound;
    }

    public static ServiceConnection getConnection(BaseDaemonService service) {
        return service.connection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceIntent = new Intent(this, peerService());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_START_FOREGROUND.equals(intent.getAction())) {
            FloatWindowUtils.startServiceForeground(this);
        }
        if (!bound) {
            Intent bindIntent = new Intent(serviceIntent);
            bindIntent.setAction(getPackageName() + ".DAEMONBIND");
            bound = bindService(bindIntent, connection, Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DaemonMessengerBinder(this);
    }

    /**
     * Sends to the peer's Messenger; dropped while not connected.
     */
    public void sendToRemote(Message message) {
        synchronized (lock) {
            if (remoteMessenger == null) {
                return;
            }
            try {
                remoteMessenger.send(message);
            } catch (RemoteException e) {
                Log.v("BaseDaemonService", "RemoteException message:" + e.getMessage());
            }
        }
    }

    public boolean handleRemoteMessage(Message msg) {
        if (msg.what == MSG_HELLO) {
            Log.v("BaseDaemonService", getClass().getSimpleName() + " hello from peer");
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (bound) {
            bound = false;
            unbindService(connection);
        }
        super.onDestroy();
    }
}
