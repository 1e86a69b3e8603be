package com.dordeno.correct_spelling;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Keeps the app's one interstitial ad. The launch screen asks for the first through showAdOnLaunch;
 * later screens request a new one with loadAd and show it with showAd.
 */
public class AdManager {
    /** Null until getInstance first makes the manager. */
    public static AdManager instance;

    private final InterstitialAd interstitial = new InterstitialAd();
    private AdCallback launchCallback;
    private AdCallback closeCallback;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private AdManager() {
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                answerLaunch(true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                answerLaunch(false);
            }

            @Override
            public void onAdClosed() {
                AdCallback callback = closeCallback;
                closeCallback = null;
                callback.onAdClosed();
            }
        });
    }

    private void answerLaunch(boolean loaded) {
        AdCallback callback = launchCallback;
        launchCallback = null;
        if (callback != null) {
            callback.onAdResult(loaded);
        }
    }

    /** Requests a new ad when none is loaded or loading. */
    public void loadAd() {
        if (!interstitial.isLoaded() && !interstitial.isLoading()) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows the loaded ad and answers onAdClosed when it closes, or at once when none is loaded. */
    public void showAd(Activity activity, AdCallback callback) {
        if (interstitial.isLoaded()) {
            closeCallback = callback;
            interstitial.show(activity);
        } else {
            callback.onAdClosed();
        }
    }

    /** Requests the first ad and answers onAdResult(true) once it has loaded, false if it failed. */
    public void showAdOnLaunch(Activity activity, AdCallback callback) {
        launchCallback = callback;
        if (interstitial.isLoaded()) {
            answerLaunch(true);
        } else {
            loadAd();
        }
    }
}
