package com.dordeno.correct_spelling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resets the manager and the stand-ins' test switches around each test, and walks the app's
 * screens the way a user reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    @After
    public void reset() {
        AdManager.instance = null;
        AdRequest.failLoads = false;
        ConsentInformation.failUpdates = false;
    }

    /** The menu's buttons and the screens they open. */
    static final int[] BUTTONS = {R.id.btn_instruction, R.id.btn_pronounciation, R.id.btn_spelling};
    static final Class<?>[] SCREENS = {Instructions.class, Pronounciation.class, Correct_spelling.class};

    /** Starts the screen that {@code from} started last, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the app from the launcher activity that the manifest names. */
    static Splash_screen launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash_screen.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(Splash_screen.class, start).setup().get();
    }

    /** Launches the app, which has the launch ad by then, and taps start: the menu as a user reaches it. */
    static MainActivity menuFromStart() {
        Splash_screen splash = launch();
        splash.findViewById(R.id.btn).performClick();
        return next(splash, MainActivity.class);
    }

    /** Opens a screen from the menu by its button. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        MainActivity menu = menuFromStart();
        menu.findViewById(button).performClick();
        return next(menu, screen);
    }
}
