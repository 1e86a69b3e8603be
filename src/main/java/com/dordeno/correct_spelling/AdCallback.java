package com.dordeno.correct_spelling;

/**
 * Answers of AdManager: onAdResult tells whether the launch ad can show, and onAdClosed that the
 * interstitial has closed or that there was none to show.
 */
public interface AdCallback {
    void onAdResult(Boolean showAds);

    void onAdClosed();
}
