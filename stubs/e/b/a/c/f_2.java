package e.b.a.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's entry point: a(Context) gives the consent information, and
 * b(...) loads the consent form on the main thread.
 */
public class f_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Context context, Listener<b_2> onLoaded, Listener<e_2> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.a(new b_2()));
    }
}
