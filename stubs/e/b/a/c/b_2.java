package e.b.a.c;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent form. Nothing is shown: the form reports itself
 * dismissed with no error.
 */
public class b_2 {
    public void a(Activity activity, Listener<e_2> onDismissed) {
        onDismissed.a(null);
    }
}
