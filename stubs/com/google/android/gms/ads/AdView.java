package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view; there is no ad server here. loadAd answers on the
 * main thread after it has returned: a loaded ad shows as a plain solid box.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdRequest.failLoads) {
                listener.onAdFailedToLoad(new LoadAdError());
            } else {
                setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
                listener.onAdLoaded();
            }
        });
    }
}
