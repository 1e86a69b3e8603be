package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request; there is no ad server here. AdView and InterstitialAd
 * answer each load with a blank ad, or with a LoadAdError when a test has set failLoads.
 */
public class AdRequest {
    /** Set only by tests: makes every load fail. */
    public static boolean failLoads;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
