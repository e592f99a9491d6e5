package app.ads.ui;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.DorriLin.MusicVideoDownloader.activity.MainActivity;
import com.DorriLin.MusicVideoDownloader.activity.SlideActivityDelegate;

public class AdDismissCallback extends FullScreenContentCallback {
    public final SlideActivityDelegate holder;

    public AdDismissCallback(SlideActivityDelegate holder){
        this.holder = holder;
    }

    /**
     * Restarting MainActivity with CLEAR_TASK discards the slide screens, so back navigation
     * cannot return to them after the ad.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Intent intent = new Intent(holder.activity.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.activity.startActivity(intent);
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * A failed show drops the ad and opens MainActivity, as a dismissed ad does.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        holder.activity.interstitialAd = null;
        Intent intent = new Intent(holder.activity.getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        holder.activity.startActivity(intent);
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        holder.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
