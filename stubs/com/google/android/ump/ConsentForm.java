package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent form. Nothing is shown: the form reports itself
 * dismissed with no error.
 */
public class ConsentForm {
    public void show(Activity activity, Listener<FormError> onDismissed) {
        onDismissed.onResult(null);
    }
}
