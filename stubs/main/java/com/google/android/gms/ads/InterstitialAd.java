// Stand-in for Google Mobile Ads: logs under "Ads", shows nothing, closes at once as a user would.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "interstitial loaded");
    }

    public void show() {
        Log.i("Ads", "interstitial shown");
        if (listener != null) listener.onAdClosed();
    }
}
