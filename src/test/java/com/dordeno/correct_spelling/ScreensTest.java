/*
 * Robolectric tests that reach each screen through open with a button id and screen class, then
 * check its action bar title and drive its views, menu item, lifecycle and activity results.
 * withText finds a view by its visible text, so a test can click a button by its label. The two
 * banner tests share assertBanners and differ only in whether AdRequest.failLoads is set first.
 */
package com.dordeno.correct_spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ScreensTest extends AppTest {

    /** The view on the screen that shows the given text. */
    private static View withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required: no match, or two views with the same text, fails the test
        // here.
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void instructionsShowTitleAndTextAndAnyItemGoesBack() {
        Instructions screen = open(R.id.btn_instruction, Instructions.class);
        assertEquals("Instructions", screen.getSupportActionBar().getTitle());
        withText(screen, screen.getString(R.string.instructions_text));
        // Selecting the up item, android.R.id.home, must finish the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pronunciationSpeaksTypedTextInUsEnglishAndAgainAfterPause() {
        // US English is made available to the text-to-speech shadow before the screen opens, so
        // the language set during init is accepted.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Pronounciation screen = open(R.id.btn_pronounciation, Pronounciation.class);
        assertEquals("Pronunciation", screen.getSupportActionBar().getTitle());
        ShadowTextToSpeech tts = shadowOf(screen.tts);
        // The init callback is fired by hand with SUCCESS; with the field still empty, the screen
        // speaks its prompt to write something first.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, tts.getCurrentLanguage());
        assertEquals("Please Write Some thing before clicking the speaker button", tts.getLastSpokenText());

        EditText field = screen.findViewById(R.id.edittext);
        field.setText("necessary");
        withText(screen, "Speak").performClick();
        // The spoken text has a trailing space after the typed word, and QUEUE_FLUSH drops any
        // speech still queued.
        assertEquals("necessary ", tts.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing must only stop speech: after resume a click still speaks, and only destroy shuts
        // the engine down.
        instrumentation.callActivityOnPause(screen);
        assertTrue(tts.isStopped());
        instrumentation.callActivityOnResume(screen);
        field.setText("receive");
        withText(screen, "Speak").performClick();
        assertFalse(tts.isShutdown());
        assertEquals("receive ", tts.getLastSpokenText());
        instrumentation.callActivityOnDestroy(screen);
        assertTrue(tts.isShutdown());
    }

    @Test
    public void spellingShowsWhatTheRecogniserHeard() {
        Correct_spelling screen = open(R.id.btn_spelling, Correct_spelling.class);
        assertEquals("Correct Spelling", screen.getSupportActionBar().getTitle());
        View listen = withText(screen, "Say a word");
        listen.performClick();
        // The started intent is kept and reused as the request when results are fed back.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("en-US", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("necessary", "necessarily")));
        // Of the two recognised words only the first, "necessary", is shown; a later cancelled
        // result with no data leaves it unchanged.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, heard);
        TextView spelling = screen.findViewById(R.id.spelling_text);
        assertEquals("necessary", spelling.getText().toString());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("necessary", spelling.getText().toString());

        // With activity checking on, starting the recogniser has no handler, and the screen must
        // answer with the no_recognizer toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        listen.performClick();
        assertEquals(screen.getString(R.string.no_recognizer), ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static void assertBanners(int adVisibility) {
        // BUTTONS and SCREENS are read in step by index and passed together to open.
        for (int i = 0; i < BUTTONS.length; i++) {
            AppCompatActivity screen = open(BUTTONS[i], (Class<AppCompatActivity>) SCREENS[i]);
            ShimmerFrameLayout shimmer = screen.findViewById(R.id.shimmer);
            // Whether the ad loads or fails, the shimmer must be stopped and gone; only the ad
            // view's visibility differs.
            assertFalse(shimmer.isShimmerStarted());
            assertEquals(View.GONE, shimmer.getVisibility());
            assertEquals(adVisibility, screen.findViewById(R.id.adView).getVisibility());
        }
    }

    @Test
    public void bannersShowOnceLoaded() {
        assertBanners(View.VISIBLE);
    }

    @Test
    public void bannersStayHiddenWhenLoadFails() {
        AdRequest.failLoads = true;
        assertBanners(View.GONE);
    }
}
