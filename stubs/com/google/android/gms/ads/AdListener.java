package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener. Every method is empty, so a caller overrides what it
 * needs: h() loaded, e(l) failed to load, d() closed.
 */
public abstract class AdListener {
    public void W() {
    }

    public void d() {
    }

    public void e(l error) {
    }

    public void f() {
    }

    public void h() {
    }

    public void o() {
    }
}
