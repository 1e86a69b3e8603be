/*
 * Speaks the typed word aloud with the platform text-to-speech engine, under a banner ad with a
 * shimmer placeholder handled as on the instructions screen. The engine is created in onCreate and
 * reports readiness through onInit, which sets US English and speaks the field's current contents
 * at once. After that, onClick speaks on demand. onPause stops speech, onDestroy shuts the engine
 * down, and any menu item acts as back.
 */
package com.dordeno.correct_spelling;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

public class Pronounciation extends AppCompatActivity {

    TextToSpeech tts;
    EditText inputField;
    /**
     * Holds the last text speakText chose: either the field's contents or the prompt.
     */
    String text;

    private AdView adView;
    ShimmerFrameLayout shimmerLayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_pronounciation);

        this.shimmerLayout = findViewById(R.id.shimmer);
        shimmerLayout.startShimmer();

        this.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);

            }
        });

        ActionBar action = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        action.setTitle(getString(R.string.word));
        inputField = findViewById(R.id.edittext);
        // onInit is the first place setLanguage and speak are used; if the field is still empty at
        // that moment, the prompt is spoken.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    int result = tts.setLanguage(Locale.US);
                    // Only these two failure codes are rejected, so any other result, including
                    // the country and variant availability codes, counts as usable.
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        speakText();
                    } else {
                        Log.e("error", "This Language is not supported");
                    }
                } else
                    Log.e("error", "Initilization Failed!");
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops any speech whenever the screen pauses. The engine stays for when the screen resumes.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the engine once the screen is gone.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Takes a View so it can serve as a click handler, and ignores which view was clicked.
     */
    public void onClick(View v) {

        speakText();
    }

    private void speakText() {
        text = inputField.getText().toString();

        // Empty input gets the prompt instead of the text, while whitespace-only input is still
        // spoken as typed.
        if (text != null && !"".equals(text)) {
            // QUEUE_FLUSH drops anything still queued, so a new tap interrupts the word being
            // spoken.
            tts.speak(text + " ", TextToSpeech.QUEUE_FLUSH, null);
        } else {
            text = "Please Write Some thing before clicking the speaker button";
            tts.speak("Please Write Some thing before clicking the speaker button", TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
