package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener. Every method is empty, so a caller overrides what it
 * needs. No stand-in calls W, f or o.
 */
public abstract class AdListener {
    public void W() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void f() {
    }

    public void onAdLoaded() {
    }

    public void o() {
    }
}
