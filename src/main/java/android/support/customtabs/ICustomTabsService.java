/*
 * Declares a binder interface with three boolean calls and the client-side plumbing to reach it.
 * asInterface returns the local object when the binder lives in the same process, and otherwise
 * wraps the binder in Proxy. Each Proxy method parcels its arguments, sends them with a fixed
 * transaction code, and reads back an exception header and a boolean. Each Proxy call obtains two
 * Parcels and recycles both in finally, whether it returns normally, returns early or throws.
 */
package android.support.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean newSession(ICustomTabsCallback callback) throws RemoteException;

    boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle bundle) throws RemoteException;

    boolean warmup(long flags) throws RemoteException;

    public static abstract class Stub extends Binder implements ICustomTabsService {
        /**
         * Returns the proxy class's static field sDefaultImpl. Proxies turn to it only when a
         * transaction reports it was not handled.
         */
        public static ICustomTabsService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns null for a null binder and the local implementation when queryLocalInterface
         * yields one of this type. Otherwise it returns a new Proxy, created fresh on each call
         * rather than cached.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            return (localInterface == null || !(localInterface instanceof ICustomTabsService)) ? new Proxy(binder) : (ICustomTabsService) localInterface;
        }

        private static class Proxy implements ICustomTabsService {
            /**
             * The remote endpoint every call is sent through; asBinder also returns it, so the
             * proxy's identity is the remote binder's.
             */
            private IBinder mRemote;
            public static ICustomTabsService sDefaultImpl;

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }


            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token is written first so a receiver that uses enforceInterface can
                    // match it before reading the arguments.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(flags);
                    // transact returns false when the call was not handled. If getDefaultImpl() is
                    // null, execution falls through and the reply is read anyway.
                    if (!this.mRemote.transact(2, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().warmup(flags);
                        }
                    }
                    reply.readException();
                    // Any nonzero int in the reply counts as true.
                    return reply.readInt() != 0;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder; otherwise its binder is passed so
                    // the receiver can call back into it.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (!this.mRemote.transact(3, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().newSession(callback);
                        }
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // The bundle follows the marker convention: 1 and then the bundle, or 0 for
                    // null.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // This call uses transaction code 10.
                    if (!this.mRemote.transact(10, data, reply, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().newSessionWithExtras(callback, bundle);
                        }
                    }
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
