package e.b.a.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent information; there is no consent server here. An update
 * succeeds on the main thread with status 2 (a form must be shown), or fails with an e_2 when a
 * test has set failUpdates.
 */
public class c_2 {
    /** Set only by tests: makes every update fail. */
    public static boolean failUpdates;

    private int status;

    public void a(Activity activity, d_2 parameters, Runnable onUpdated, Listener<e_2> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failUpdates) {
                onFailed.a(new e_2("consent information could not be updated"));
            } else {
                status = 2;
                onUpdated.run();
            }
        });
    }

    /** The consent status; 2 means that a form must be shown. */
    public int b() {
        return status;
    }
}
