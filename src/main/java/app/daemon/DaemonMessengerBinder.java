package app.daemon;

import android.os.Messenger;
import android.os.RemoteException;

import app.game.BeatMessenger;

import com.valrono.assistant.service.BaseDaemonService;

/**
 * Binder stub handed to a peer daemon. When the peer asks for a messenger, it returns the owning
 * service's own Messenger, obtained through the service's static accessor.
 */
public class DaemonMessengerBinder extends BeatMessenger.BeatMessengerStub {

    public final BaseDaemonService mService;

    public DaemonMessengerBinder(BaseDaemonService baseDaemonService){
        this.mService = baseDaemonService;
    }

    @Override
    public Messenger getMessenger() throws RemoteException {
        return BaseDaemonService.getMessenger(mService);
    }
}
