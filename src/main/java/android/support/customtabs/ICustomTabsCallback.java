/*
 * Declares the callback side of a binder interface and a Stub that turns incoming transactions
 * back into calls on these methods. A sender writes the interface token and then the arguments in
 * a fixed order. Stub.onTransact reads them in that same order, calls the matching abstract method
 * on the subclass, and writes a no-exception header to the reply. Optional Bundle and Uri
 * arguments travel as an int marker followed by the object, and a zero marker means null.
 */
package android.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {
    void onMessageChannelReady(Bundle bundle);

    Bundle extraCallbackWithResult(String callbackName, Bundle bundle);

    void extraCallback(String callbackName, Bundle bundle);

    void onPostMessage(String message, Bundle bundle);

    void onNavigationEvent(int navigationEvent, Bundle bundle);

    void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle bundle);

    public static abstract class Stub extends Binder implements ICustomTabsCallback {
        /**
         * Registers this object under the descriptor, so queryLocalInterface on this binder
         * returns it and same-process callers can skip parceling.
         */
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared by every case and starts as null, so a bundle whose marker reads zero reaches
            // the handler as null.
            Bundle bundle = null;
            // Answers the descriptor query before the switch, so this path needs no interface
            // token check.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
            }
            boolean flag = false;
            switch (code) {
                // Codes map to methods as follows: 2 navigation event, 3 extra callback, 4 message
                // channel ready, 5 post message, 6 relationship validation, 7 extra callback with
                // result. Reads must match the sender's write order exactly, or every later field
                // is misread.
                case 2:
                    // enforceInterface throws when the leading token is not this descriptor, so a
                    // parcel meant for another interface never reaches a handler.
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int navigationEvent = data.readInt();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onNavigationEvent(navigationEvent, bundle);
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String callbackName = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    extraCallback(callbackName, bundle);
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onMessageChannelReady(bundle);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String message = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onPostMessage(message, bundle);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    int relation = data.readInt();
                    // Fields are read in sender order: relation, a marker and the Uri, a boolean
                    // sent as an int, then the bundle marker. For example, ints 1, 0, 1, 0 give
                    // relation 1, a null Uri, true and a null bundle.
                    Uri uri = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    if (data.readInt() != 0) {
                        flag = true;
                    }
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    onRelationshipValidationResult(relation, uri, flag, bundle);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                    String stringArg = data.readString();
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    // Only this code sends data back; the other cases write just the no-exception
                    // header.
                    Bundle result = extraCallbackWithResult(stringArg, bundle);
                    reply.writeNoException();
                    // The reply uses the same marker convention: 1 and the bundle, or 0 for null.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    // Codes not listed here are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
