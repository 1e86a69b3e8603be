/*
 * Runs fullscreen, starts a shimmer placeholder and requests a banner. The banner's listener
 * removes the placeholder on either outcome and reveals the banner only when it loads. A click
 * sends a free-form speech request tagged with SPEECH_REQUEST. onActivityResult accepts only that
 * request's successful, non-empty answer and puts its first candidate in spellingText. Every
 * options item, including the Up arrow enabled in onCreate, goes back.
 */
package com.dordeno.correct_spelling;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Writes a spoken word: the device's speech recogniser listens, and the first result it returns is
 * shown. The banner ad and shimmer are handled as on the instructions screen.
 */
public class Correct_spelling extends AppCompatActivity {

    /**
     * Tags the recogniser request so onActivityResult can tell its answer from any other result
     * delivered to this activity.
     */
    static final int SPEECH_REQUEST = 1;

    TextView spellingText;

    private AdView adView;
    ShimmerFrameLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_correct_spelling);

        this.shimmerLayout = findViewById(R.id.shimmer);
        // The placeholder animates from here until the banner listener reports success or failure.
        shimmerLayout.startShimmer();

        this.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure only the placeholder goes; the ad view's visibility is left as it
                // was.
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Only a successful load makes the banner visible, in place of the placeholder.
                adView.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
        });

        ActionBar action = getSupportActionBar();
        // Selecting the Up arrow reaches onOptionsItemSelected.
        action.setDisplayHomeAsUpEnabled(true);
        action.setTitle(getString(R.string.spelling));
        spellingText = findViewById(R.id.spelling_text);
    }

    /**
     * Called from the layout's onClick attribute: asks the speech recogniser for a word.
     */
    public void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Locale.US gives the tag en-US, so recognition is asked for in US English whatever the
        // device locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
        try {
            startActivityForResult(intent, SPEECH_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed activity handles the speech action; the user gets a short
            // toast and nothing else changes.
            Toast.makeText(this, R.string.no_recognizer, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no words, leaves the shown spelling as it was.
        if (requestCode == SPEECH_REQUEST && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                spellingText.setText(results.get(0));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is not checked, so any selected item acts as back; returning true marks it
        // handled.
        onBackPressed();
        return true;
    }
}
