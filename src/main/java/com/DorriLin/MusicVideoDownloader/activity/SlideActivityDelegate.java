package com.DorriLin.MusicVideoDownloader.activity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial load callback of a SlideActivity; it hands the activity on to the ad's
 * AdDismissCallback.
 */
public abstract class SlideActivityDelegate extends InterstitialAdLoadCallback {

    /**
     * Fixed at construction, so every ad this callback loads is tied to this one activity.
     */
    public final SlideActivity activity;

    public SlideActivityDelegate(SlideActivity activity) {
        this.activity = activity;
    }
}
