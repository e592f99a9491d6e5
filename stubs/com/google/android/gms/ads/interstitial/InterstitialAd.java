// Stand-in for the Google Mobile Ads SDK (an ad service): no network and no real ads.
// A load with an ad unit id always gives an ad; its first show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
        } else {
            loadCallback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean first = !shown;
        shown = true;
        if (callback == null) {
            return;
        }
        if (first) {
            callback.onAdShowedFullScreenContent();
            // Dismissed at once here. The SDK waits for the user to close the ad.
            callback.onAdDismissedFullScreenContent();
        } else {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad was already shown"));
        }
    }
}
