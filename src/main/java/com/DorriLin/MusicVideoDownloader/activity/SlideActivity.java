/*
 * Shows the intro slides in a ViewPager and preloads an interstitial ad while they are visible.
 * onCreate reads the stored ad records and starts the Mobile Ads SDK. It then requests an
 * interstitial whose unit id comes from the first record, and the load callback keeps the result
 * in interstitialAd. Finally it attaches a SlidePagerAdapter hosted by this activity and sets the
 * "slide" preference to true.
 */
package com.DorriLin.MusicVideoDownloader.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdDatabase;
import app.ads.model.AdRecord;
import app.ads.ui.AdDismissCallback;
import app.ads.ui.SlidePagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.DorriLin.MusicVideoDownloader.R;

import java.util.List;

/**
 *
 * Slide screen shown after the splash; also preloads an interstitial ad
 */

public class SlideActivity extends AppCompatActivity implements SlidePagerAdapter.SlideHost {

    /**
     * Static, so it holds the pager of the most recently created instance and outlives the
     * activity.
     */
    public static ViewPager pager;
    public SlidePagerAdapter adapter;
    /**
     * Stays null until a load succeeds and is set back to null on failure, so every reader must
     * check for null.
     */
    public InterstitialAd interstitialAd;
    public List<AdRecord> ads;
    public String logTag = "ADMOB ADS";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);

        ads = new AdDatabase(this).getAds();

        /*
         * Initialising the Mobile Ads SDK
         */
        OnInitializationCompleteListener callback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };
        MobileAds.initialize(this, callback);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        /*
            Preparing and loading Interstitial Ads
         */
        AdRequest adRequest = adRequestBuilder.build();
        // Needs at least one stored record. SplashActivity writes a fallback row when the table is
        // empty, before it starts this screen.
        InterstitialAd.load(SlideActivity.this, ads.get(0).interstitial,
                adRequest, new SlideActivityDelegate(SlideActivity.this) {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(logTag, loadAdError.getMessage());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i(logTag, "onAdLoaded");
                // Inside the anonymous class, this refers to the delegate, not the activity, so
                // the dismiss callback receives the delegate.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
            }
        });

        /*
         * Initialising the View pager
         */
        pager= findViewById(R.id.viewpager);
        // The activity is passed twice: once as the context and once as the SlideHost.
        adapter= new SlidePagerAdapter(this, this);
        pager.setAdapter(adapter);


        // The flag is set to true each time this screen is created, and commit writes it
        // synchronously before onCreate returns.
        SharedPreferences manager = getSharedPreferences("slide",SlideActivity.MODE_PRIVATE);
        Boolean IsFirst = manager.getBoolean("slide", false);
        SharedPreferences.Editor editor = getSharedPreferences("slide", MODE_PRIVATE).edit();
        editor.putBoolean("slide", true);
        editor.commit();
    }

}
