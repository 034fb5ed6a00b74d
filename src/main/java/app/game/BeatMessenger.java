package app.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that hands a Messenger across processes.
 */
public interface BeatMessenger extends IInterface {
    Messenger getMessenger() throws RemoteException;


    abstract class BeatMessengerStub extends Binder implements BeatMessenger {
        public BeatMessengerStub() {
            // Both sides must use the same descriptor string, or enforceInterface rejects the
            // call.
            this.attachInterface(this, "com.valrono.assistant.IBeatMessenger");
        }

        public static BeatMessenger asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Inside the same process the local object is returned, so no parcel round trip
            // happens.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.valrono.assistant.IBeatMessenger");
            if (queryLocalInterface != null && (queryLocalInterface instanceof BeatMessenger)) {
                return (BeatMessenger) queryLocalInterface;
            }
            return new BeatMessengerProxy(iBinder);
        }

        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            switch (n) {
                default: {
                    return super.onTransact(n, parcel, parcel2, n2);
                }
                // Asks for the descriptor.
                case IBinder.INTERFACE_TRANSACTION: {
                    parcel2.writeString("com.valrono.assistant.IBeatMessenger");
                    return true;
                }
                case 1: {
                    parcel.enforceInterface("com.valrono.assistant.IBeatMessenger");
                    Messenger messenger = this.getMessenger();
                    parcel2.writeNoException();
                    // A leading int marks presence: 1 followed by the messenger, or 0 for null.
                    // The proxy reads it the same way.
                    if (messenger != null) {
                        parcel2.writeInt(1);
                        messenger.writeToParcel(parcel2, 1);
                        return true;
                    }
                    parcel2.writeInt(0);
                    return true;
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) this;
        }

        private static class BeatMessengerProxy implements BeatMessenger {
            public IBinder remote;

            public BeatMessengerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public Messenger getMessenger() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.valrono.assistant.IBeatMessenger");
                    this.remote.transact(1, obtain, obtain2, 0);
                    // Rethrows any exception written by the remote side.
                    obtain2.readException();
                    Messenger messenger = null;
                    if (obtain2.readInt() != 0) {
                        messenger = Messenger.CREATOR.createFromParcel(obtain2);
                    }
                    return messenger;
                } finally {
                    // Recycled in finally so the parcels return to the pool even when transact
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
