package com.dordeno.correct_spelling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Launch screen. The progress bar and the consent check run together, and the start button appears
 * when either the launch ad reports it can show or the bar reaches 100.
 */
public class Splash_screen extends AppCompatActivity {

    private ProgressBar progressBar;
    private Button startButton;
    private boolean launchAdReady = false;

    // Requests the latest consent information every launch
    private void requestConsent() {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);

        // Start by checking if we need to show the consent form
        consentInfo.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build(),
                () -> {
                    // Consent info updated successfully
                    onConsentStatusUpdated(consentInfo);
                },
                formError -> {
                    // If there's an error updating, we can still start ads
                    onConsentInfoUpdateError(formError);
                }
        );
    }

    private void onConsentStatusUpdated(ConsentInformation consentInfo) {
        if (consentInfo.getConsentStatus() == 2) {
            // Status 2: load and show the consent form
            loadConsentForm();
        } else {
            // Otherwise, start ads directly
            showAdThenContinue();
        }
    }


    private void onConsentInfoUpdateError(FormError formError) {
        Log.e("UMP", "Error requesting consent info update: " + formError.getMessage());
        showAdThenContinue();
    }


    private void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.e("UMP", "Error showing consent form: " + formError.getMessage());
        }
        // Regardless of the form's result, we can now start ads
        showAdThenContinue();
    }

    private void showConsentForm(ConsentForm consentForm) {
        consentForm.show(this, formError -> {
            onConsentFormDismissed(formError);
        });
    }

    private void onConsentFormLoadError(FormError formError) {
        Log.e("UMP", "Error loading consent form: " + formError.getMessage());
        // If the form failed to load, we can still show ads
        showAdThenContinue();
    }

    /**
     * Asks for the launch ad; launchAdReady is set from its result, whatever the consent form's
     * answer was.
     */
    private void showAdThenContinue() {
        AdManager.getInstance().showAdOnLaunch(this, new AdCallback() {
            @Override
            public void onAdResult(Boolean showAds) {
                if(showAds)
                {
                    launchAdReady = true;
                    // runOnUiThread keeps these view changes on the main thread, whichever thread
                    // delivers the result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            startButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            @Override
            public void onAdClosed() {

            }});
    }

    private void loadConsentForm() {
        UserMessagingPlatform
                 .loadConsentForm(
                        this,
                        consentForm -> {
                            showConsentForm(consentForm);
                        },
                        formError -> {
                           onConsentFormLoadError(formError);
                        }
                );
    }

    private void startProgress() {

        // Posts 101 runnables at 100 ms steps, so the bar goes from 0 to 100 over 10 seconds. Each
        // runnable reads launchAdReady when it runs, not when it was posted.
        for (int i = 0; i <= 100; i++) {
            final int progress = i;
            // Handler() binds to the looper of the calling thread, which is the main thread since
            // this runs from onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(progress);

                    // Check if ads have finished loading and hide progress bar accordingly
                    if (launchAdReady && progress == 50) {
                        progressBar.setVisibility(View.GONE);

                    }

                    // If the launch ad never reported that it can show, the button appears at the
                    // 10 second mark.
                    if (progress == 100 && !launchAdReady) {
                        progressBar.setVisibility(View.GONE);
                        startButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 100 * i);
        }
        // The listener is set at once, but the button stays invisible until one of the two paths
        // shows it.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.getInstance()!=null) {
                    AdManager.getInstance().loadAd();
                    AdManager.getInstance().showAd(Splash_screen.this, new AdCallback() {
                        @Override
                        public void onAdResult(Boolean showAds) {

                        }

                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Splash_screen.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing the splash means back from the next screen does not return
                            // here.
                            finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(Splash_screen.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressBar=findViewById(R.id.pbar);
        startButton=findViewById(R.id.btn);
        progressBar.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.INVISIBLE);
        progressBar.setMax(100);
        // Progress bar start from here
        startProgress();
        // Request consent information
        requestConsent();
    }

    /**
     * The back key is swallowed, so this screen is left through the start button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
