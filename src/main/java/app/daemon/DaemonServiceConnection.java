/*
 * Connection between a daemon service and its peer. On connect, it wraps the binder as a
 * BeatMessenger, fetches the peer's Messenger under the service's lock and sends a hello message.
 * On disconnect, it clears the callback and messenger. If a target intent is stored, it then
 * starts and rebinds the peer with this same connection, so each later disconnect repeats the
 * cycle.
 */
package app.daemon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import app.game.BeatMessenger;

import com.valrono.assistant.service.BaseDaemonService;

public class DaemonServiceConnection implements ServiceConnection{

    public final BaseDaemonService service;
    public DaemonServiceConnection(BaseDaemonService baseDaemonService){
        this.service = baseDaemonService;
    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        Log.v("BaseDaemonService", "onServiceConnected remote:" + BaseDaemonService.getServiceIntent(service));
        // The callback is stored before the lock is taken. getMessenger is a cross-process call
        // that can throw RemoteException, and that exception is only logged.
        BaseDaemonService.setCallback(service,BeatMessenger.BeatMessengerStub.asInterface(iBinder));
        try {
            // The same lock guards the remote messenger on disconnect, so setting it and sending
            // the hello cannot interleave with it being cleared.
            synchronized (BaseDaemonService.getLock(service)) {
                BaseDaemonService.setRemoteMessenger(service,BaseDaemonService.getCallback(service).getMessenger());
                Message message = new Message();
                message.what = BaseDaemonService.MSG_HELLO;
                service.sendToRemote(message);
            }
        } catch (RemoteException e) {
            Log.v("BaseDaemonService", "RemoteException message:" + e.getMessage());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // restart
        Log.v("BaseDaemonService", "onServiceDisConnected remote:" + BaseDaemonService.getServiceIntent(service));
        // Clearing under the lock means later sends see null rather than a messenger to a dead
        // process.
        BaseDaemonService.setCallback(service,null);
        synchronized (BaseDaemonService.getLock(service)) {
            BaseDaemonService.setRemoteMessenger(service, null);
        }
        // Without a stored target intent, the connection stays down after a disconnect.
        if (BaseDaemonService.getServiceIntent(service) != null) {

            // start the target Service
            try {
                Intent lvarServiceIntent = new Intent(BaseDaemonService.getServiceIntent(service));
                // Start and bind have separate catches, so a failed start still lets the bind run.
                lvarServiceIntent.setAction("com.valrono.assistant.common.constants.Constants.ClientPkg#PUBG.RESTART");
                service.startService(lvarServiceIntent);
            } catch (Throwable aError) {
                aError.printStackTrace();
            }

            // bind the target Service
            try {
                Intent lvarServiceIntent = new Intent(BaseDaemonService.getServiceIntent(service));
                lvarServiceIntent.setAction("com.valrono.assistant.DAEMONBIND");
                // The bind result is saved as the bound flag. BIND_AUTO_CREATE creates the peer if
                // it is not running, and BIND_ABOVE_CLIENT ranks it above this service in
                // importance.
                BaseDaemonService.setBound(service,service.bindService(lvarServiceIntent, BaseDaemonService.getConnection(service), Context.BIND_AUTO_CREATE | Context.BIND_ABOVE_CLIENT));
            } catch (Throwable aError) {
                aError.printStackTrace();
            }
        }
    }

}
