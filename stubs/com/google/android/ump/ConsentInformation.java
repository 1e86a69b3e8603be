package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's consent information; there is no consent server here. An update
 * succeeds on the main thread with status 2 (a form must be shown), or fails with a FormError when
 * a test has set failUpdates.
 */
public class ConsentInformation {
    /** Set only by tests: makes every update fail. */
    public static boolean failUpdates;

    private int status;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            Runnable onUpdated, Listener<FormError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failUpdates) {
                onFailed.onResult(new FormError("consent information could not be updated"));
            } else {
                status = 2;
                onUpdated.run();
            }
        });
    }

    /** The consent status; 2 means that a form must be shown. */
    public int getConsentStatus() {
        return status;
    }
}
