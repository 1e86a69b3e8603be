/*
 * Exercises both custom tabs binder contracts in-process by writing parcels by hand in the order
 * the stubs read them. The first test drives the callback stub through transact for each code and
 * checks what RecordingCallback logged and what code 7 replies. It then checks the descriptor
 * query, a token mismatch and an unknown code. The second test checks how asInterface picks
 * between null, a local object and a proxy, then runs the proxy against Service, a plain Binder
 * that parses each code as the proxy writes it.
 */
package android.support.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {

    /**
     * These must equal the descriptors the stubs enforce; sending one to the other's binder is how
     * the mismatch case is produced.
     */
    private static final String CALLBACK = "android.support.customtabs.ICustomTabsCallback";
    private static final String SERVICE = "android.support.customtabs.ICustomTabsService";

    /** Records each call as its method name and arguments. */
    static class RecordingCallback extends ICustomTabsCallback.Stub {
        final List<String> calls = new ArrayList<>();

        /**
         * A Bundle is logged by its k value and anything else by its string form, so a null
         * argument and a bundle without k both show as null; record("extraCallback", "nav", null)
         * gives extraCallback nav null once the trailing space is trimmed.
         */
        private void record(Object... parts) {
            StringBuilder call = new StringBuilder();
            for (Object part : parts) {
                call.append(part instanceof Bundle ? ((Bundle) part).getString("k") : part).append(' ');
            }
            calls.add(call.toString().trim());
        }

        @Override public void onMessageChannelReady(Bundle bundle) { record("onMessageChannelReady", bundle); }
        @Override public void extraCallback(String str, Bundle bundle) { record("extraCallback", str, bundle); }
        @Override public void onPostMessage(String str, Bundle bundle) { record("onPostMessage", str, bundle); }
        @Override public void onNavigationEvent(int value, Bundle bundle) { record("onNavigationEvent", value, bundle); }
        @Override public void onRelationshipValidationResult(int value, Uri uri, boolean flag, Bundle bundle) {
            record("onRelationshipValidationResult", value, uri, flag, bundle);
        }

        @Override
        public Bundle extraCallbackWithResult(String str, Bundle bundle) {
            record("extraCallbackWithResult", str, bundle);
            // The name none returns null so the reply's 0-marker path gets tested; any other name
            // returns a bundle whose k is back.
            return "none".equals(str) ? null : bundle("back");
        }
    }

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("k", value);
        return bundle;
    }

    private static void writeBundle(Parcel data, Bundle bundle) {
        if (bundle == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
        }
    }

    private interface Writer {
        void write(Parcel data);
    }

    /**
     * Writes the token and then the arguments, and fails unless transact reports the call handled.
     * It rethrows any exception the receiver wrote, so the returned reply is positioned at the
     * result after the exception header.
     */
    private static Parcel call(IBinder binder, int code, String token, Writer args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        args.write(data);
        assertTrue(binder.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    @Test
    public void callbackStubDispatchesEachCodeWithItsArguments() throws RemoteException {
        RecordingCallback callback = new RecordingCallback();
        call(callback, 2, CALLBACK, d -> { d.writeInt(7); writeBundle(d, bundle("x")); });
        call(callback, 3, CALLBACK, d -> { d.writeString("nav"); writeBundle(d, null); });
        call(callback, 4, CALLBACK, d -> writeBundle(d, bundle("y")));
        call(callback, 5, CALLBACK, d -> { d.writeString("msg"); writeBundle(d, bundle("z")); });
        // Relation 3, Uri marker 1 and the Uri, then 1 for true and a null bundle, logged as 3,
        // the address, true and null.
        call(callback, 6, CALLBACK, d -> {
            d.writeInt(3);
            d.writeInt(1);
            Uri.writeToParcel(d, Uri.parse("https://a.example/p"));
            d.writeInt(1);
            writeBundle(d, null);
        });
        // Both markers 0 give a null Uri, and the boolean int 0 gives false.
        call(callback, 6, CALLBACK, d -> { d.writeInt(4); d.writeInt(0); d.writeInt(0); writeBundle(d, bundle("w")); });
        Parcel reply = call(callback, 7, CALLBACK, d -> { d.writeString("ext"); writeBundle(d, bundle("v")); });
        // Code 7 writes its result after the exception header: marker 1, then the bundle the
        // callback returned.
        assertEquals(1, reply.readInt());
        assertEquals("back", Bundle.CREATOR.createFromParcel(reply).getString("k"));
        reply = call(callback, 7, CALLBACK, d -> { d.writeString("none"); writeBundle(d, null); });
        assertEquals(0, reply.readInt());

        assertEquals(List.of("onNavigationEvent 7 x", "extraCallback nav null", "onMessageChannelReady y",
                "onPostMessage msg z", "onRelationshipValidationResult 3 https://a.example/p true null",
                "onRelationshipValidationResult 4 null false w", "extraCallbackWithResult ext v",
                "extraCallbackWithResult none null"), callback.calls);

        Parcel descriptor = Parcel.obtain();
        assertTrue(callback.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0));
        assertEquals(CALLBACK, descriptor.readString());

        // enforceInterface rejects the service token with a SecurityException before
        // onMessageChannelReady runs, so the log keeps its eight entries.
        assertThrows(SecurityException.class, () -> call(callback, 4, SERVICE, d -> writeBundle(d, null)));
        // Code 99 has no case and falls to Binder's default, which reports it unhandled with
        // false.
        assertFalse(callback.transact(99, Parcel.obtain(), Parcel.obtain(), 0));
        assertEquals(8, callback.calls.size());
    }

    /** Answers the proxy's codes 2, 3 and 10 as the custom tabs service does. */
    static class Service extends Binder {
        final List<String> calls = new ArrayList<>();
        IBinder callback;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(SERVICE);
            if (code == 2) {
                long value = data.readLong();
                calls.add("warmup " + value);
                // A negative value writes an exception and no result int; the proxy's
                // readException rethrows it, as the -1 case checks.
                if (value < 0) {
                    reply.writeException(new IllegalArgumentException("negative"));
                    return true;
                }
            } else {
                callback = data.readStrongBinder();
                // Only code 10 carries the bundle marker and bundle after the binder, so entries
                // read 3, 10 u or 10.
                Bundle bundle = code == 10 && data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                calls.add(code + (bundle == null ? "" : " " + bundle.getString("k")));
            }
            reply.writeNoException();
            // Code 3 answers 0 and the others 1, so newSession returns false while warmup and
            // newSessionWithExtras return true.
            reply.writeInt(code == 3 ? 0 : 1);
            return true;
        }
    }

    @Test
    public void serviceClientProxiesCallsToTheService() throws RemoteException {
        assertNull(ICustomTabsService.Stub.asInterface(null));
        // The Stub shown attaches nothing in its constructor, so the initializer does it;
        // queryLocalInterface then finds this object and asInterface returns it unwrapped.
        ICustomTabsService.Stub local = new ICustomTabsService.Stub() {
            { attachInterface(this, SERVICE); }
            @Override public IBinder asBinder() { return this; }
            @Override public boolean newSession(ICustomTabsCallback callback) { return false; }
            @Override public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle bundle) { return false; }
            @Override public boolean warmup(long value) { return false; }
        };
        assertSame(local, ICustomTabsService.Stub.asInterface(local));

        Service service = new Service();
        // Service attaches no interface, so asInterface wraps it in a proxy whose asBinder returns
        // the service itself.
        ICustomTabsService proxy = ICustomTabsService.Stub.asInterface(service);
        assertSame(service, proxy.asBinder());
        RecordingCallback callback = new RecordingCallback();
        assertTrue(proxy.warmup(42L));
        assertFalse(proxy.newSession(callback));
        // The callback stub's asBinder returns itself, and within one process the binder read back
        // is that same object.
        assertSame(callback, service.callback);
        assertTrue(proxy.newSessionWithExtras(callback, bundle("u")));
        // A null callback and a null bundle travel as a null binder and marker 0, which clears the
        // stored callback.
        assertTrue(proxy.newSessionWithExtras(null, null));
        assertNull(service.callback);
        assertEquals(List.of("warmup 42", "3", "10 u", "10"), service.calls);

        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class, () -> proxy.warmup(-1L));
        assertEquals("negative", thrown.getMessage());
    }
}
