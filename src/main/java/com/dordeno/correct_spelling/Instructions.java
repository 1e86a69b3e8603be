/*
 * Shows a full-screen instructions page with a banner ad below a shimmer placeholder. The shimmer
 * starts animating at creation, and the ad listener stops and hides it once the banner either
 * loads or fails. Only a successful load makes the banner visible. The action bar's up arrow, like
 * any other menu item, goes back.
 */
package com.dordeno.correct_spelling;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class Instructions extends AppCompatActivity {

    private AdView adView;
    ShimmerFrameLayout shimmerLayout;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_instructions);

        this.shimmerLayout = findViewById(R.id.shimmer);
        shimmerLayout.startShimmer();

        this.adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void W() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void f() {
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void o() {
            }
        });
        ActionBar action = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        action.setTitle(getString(R.string.instruction));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
