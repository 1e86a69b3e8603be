package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's entry point: getConsentInformation gives the consent information,
 * and loadConsentForm loads the consent form on the main thread.
 */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadConsentForm(Context context, Listener<ConsentForm> onLoaded,
            Listener<FormError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onResult(new ConsentForm()));
    }
}
