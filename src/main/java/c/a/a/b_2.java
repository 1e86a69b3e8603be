package c.a.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the custom tabs service. The proxy sends codes 2, 3 and 10, which must match the
 * service's numbering; the gaps are intended.
 */
public interface b_2 extends IInterface {
    boolean O1(c.a.a.a callback) throws RemoteException;

    boolean W1(c.a.a.a callback, Bundle bundle) throws RemoteException;

    boolean F4(long value) throws RemoteException;

    public static abstract class a extends Binder implements b_2 {
        /**
         * Returns the proxy class's static field n. Proxies turn to it only when a transaction
         * reports it was not handled.
         */
        public static b_2 E0() {
            return a_2.n;
        }

        /**
         * A null binder gives null. A local object of this type is returned directly; anything
         * else is wrapped in a proxy.
         */
        public static b_2 s0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            return (localInterface == null || !(localInterface instanceof b_2)) ? new a_2(binder) : (b_2) localInterface;
        }

        private static class a_2 implements b_2 {
            private IBinder o;
            public static b_2 n;

            @Override
            public IBinder asBinder() {
                return this.o;
            }

            a_2(IBinder binder) {
                this.o = binder;
            }


            @Override
            public boolean F4(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Both parcels are recycled in finally, so they go back to the pool even when
                // transact or readException throws.
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(value);
                    // transact returns false when the call was not handled. If E0() is null,
                    // execution falls through and the reply is read anyway.
                    if (!this.o.transact(2, data, reply, 0)) {
                        if (a.E0() != null) {
                            return a.E0().F4(value);
                        }
                    }
                    // readException rethrows an exception the service wrote before the result. The
                    // int after it is the boolean result, where non-zero means true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean O1(c.a.a.a callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (!this.o.transact(3, data, reply, 0)) {
                        if (a.E0() != null) {
                            return a.E0().O1(callback);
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
            public boolean W1(c.a.a.a callback, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Same 1/0 marker convention that the callback stub uses when reading a
                    // Bundle.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.o.transact(10, data, reply, 0)) {
                        if (a.E0() != null) {
                            return a.E0().W1(callback, bundle);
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
