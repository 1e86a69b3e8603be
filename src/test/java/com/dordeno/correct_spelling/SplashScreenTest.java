/*
 * Robolectric tests of how the splash screen, started by launch, decides when its start button
 * appears, ignores the back key and moves on to MainActivity. Setting AdRequest.failLoads or
 * ConsentInformation.failUpdates before launch takes the failing path.
 */
package com.dordeno.correct_spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;

import java.time.Duration;

public class SplashScreenTest extends AppTest {

    private Splash_screen splash;

    private int startVisibility() {
        return splash.findViewById(R.id.btn).getVisibility();
    }

    @Test
    public void consentPathEndsInLaunchAdAndShowsStartButtonOnceItLoaded() {
        splash = launch();
        ProgressBar bar = splash.findViewById(R.id.pbar);
        // With the launch ad loaded, the bar never advanced: it stays at 0 and is gone while the
        // button shows.
        assertEquals(0, bar.getProgress());
        assertEquals(View.VISIBLE, startVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void failedLaunchAdShowsStartButtonOnlyWhenBarReachesHundred() {
        AdRequest.failLoads = true;
        splash = launch();
        ProgressBar bar = splash.findViewById(R.id.pbar);
        // After a failed ad load the bar fills with looper time: 5000 ms gives 50 with the button
        // hidden, another 5000 ms gives 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(50, bar.getProgress());
        assertEquals(View.INVISIBLE, startVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(100, bar.getProgress());
        assertEquals(View.VISIBLE, startVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void failedConsentUpdateStillReachesLaunchAd() {
        // A failed consent update must still lead on to the launch ad and the start button.
        ConsentInformation.failUpdates = true;
        splash = launch();
        assertEquals(View.VISIBLE, startVisibility());
    }

    @Test
    public void backKeyIsSwallowed() {
        splash = launch();
        // Returning true marks the back key handled, so the splash does not finish.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void startButtonOpensMenuAndFinishesSplash() {
        splash = launch();
        splash.findViewById(R.id.btn).performClick();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
