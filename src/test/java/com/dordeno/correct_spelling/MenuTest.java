/*
 * Tests the main menu as reached through AppTest's launch helpers. Each button must start its
 * screen exactly once, whether or not the ad manager exists and whether or not an interstitial is
 * loaded. Menu items are checked by the intents they start, with activity resolution narrowed in
 * one case to force the rating fallback. Back is checked through the exit dialog's two buttons.
 */
package com.dordeno.correct_spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest {

    /** The button opens its screen exactly once and leaves all three buttons enabled. */
    private static void assertOpensOnce(MainActivity menu, int i) {
        // One click must start one activity of the matching screen; a second
        // getNextStartedActivity returning null rules out a duplicate start, and no button may be
        // left disabled.
        menu.findViewById(BUTTONS[i]).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
        assertNull(shadowOf(menu).getNextStartedActivity());
        for (int button : BUTTONS) {
            assertTrue(menu.findViewById(button).isEnabled());
        }
    }

    /** Whether AdManager holds a loaded ad: only then does showAdOnLaunch answer at once. */
    private static boolean adLoaded(MainActivity menu) {
        // A one-element array lets the anonymous callback write the answer; it stays false unless
        // onAdResult runs before showAdOnLaunch returns.
        boolean[] loaded = {false};
        // When no ad is loaded this also calls loadAd and leaves this callback as the pending
        // launch callback.
        AdManager.getInstance().showAdOnLaunch(menu, new AdCallback() {
            @Override
            public void onAdResult(Boolean showAds) {
                loaded[0] = showAds;
            }

            @Override
            public void onAdClosed() {
            }
        });
        return loaded[0];
    }

    @Test
    public void buttonsOpenTheirScreensThroughAdManager() {
        // Reached through the launch screen, unlike the next test, so the clicks go through
        // AdManager.
        MainActivity menu = menuFromStart();
        for (int i = 0; i < BUTTONS.length; i++) {
            // No ad is loaded: the click requests one, and showAd answers onAdClosed at once.
            assertOpensOnce(menu, i);
            // Running the main looper's queued tasks lets the requested interstitial finish
            // loading before the second click.
            shadowOf(Looper.getMainLooper()).idle();
            // The requested ad has loaded: it is shown, and its closing opens the screen.
            assertOpensOnce(menu, i);
            assertFalse(adLoaded(menu));
        }
    }

    @Test
    public void buttonsOpenTheirScreensAtOnceWithoutManager() {
        // Built directly rather than from launch, so the null instance left by reset stays null
        // unless the menu makes a manager.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            assertOpensOnce(menu, i);
        }
        assertNull(AdManager.instance);
    }

    private static Intent select(MainActivity menu, int item) {
        menu.onOptionsItemSelected(new RoboMenuItem(item));
        return shadowOf(menu).getNextStartedActivity();
    }

    /** With activity checks on, only the given address has an app that views it. */
    private static void onlyViewable(String address) {
        // With activity checks on, Robolectric makes startActivity fail for any intent that no
        // registered activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "browser.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), info);
    }

    @Test
    public void privacyItemViewsPolicy() {
        MainActivity menu = menuFromStart();
        Intent view = select(menu, R.id.menu_privacy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy-policy.example/p/privacy-policy.html", view.getDataString());
        // The viewer is started without history, so it is not kept on the back stack once left.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void ratingItemViewsMarketOrHttpLink() {
        MainActivity menu = menuFromStart();
        // With checks off every intent starts, so the store-app link is the one used first.
        assertEquals("market://play.google.com/store/apps/details?id=com.dordeno.correct_spelling",
                select(menu, R.id.menu_rating).getDataString());

        String fallback = "http://play.google.com/store/apps/details?id=com.dordeno.correct_spelling";
        onlyViewable(fallback);
        // The store-app link now resolves to nothing, so what started is the menu's http fallback.
        assertEquals(fallback, select(menu, R.id.menu_rating).getDataString());
    }

    @Test
    public void shareItemOpensChooserWithStoreLink() {
        Intent chooser = select(menuFromStart(), R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.dordeno.correct_spelling",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsExitDialogWhoseYesFinishesAndNoOnlyCloses() {
        MainActivity menu = menuFromStart();
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        // No only dismisses the dialog; the menu keeps running.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Yes dismisses the dialog and finishes the menu.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }
}
