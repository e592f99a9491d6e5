/*
 * Shows a fullscreen splash for three seconds while it fetches the ad configuration. A Retrofit
 * call returns one AdRecord, which saveAds stores as the only row of the ADS table. On a network
 * failure, ids from string resources are stored instead. When the timer fires, an empty table also
 * gets the resource ids, then SlideActivity starts and the splash finishes. The fetch and the
 * timer run independently, so a late response can replace the row after the next screen has
 * already begun.
 */
package com.DorriLin.MusicVideoDownloader.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdDatabase;
import app.ads.Mp3Service;
import app.ads.model.AdRecord;
import app.network.ApiClient;

import com.DorriLin.MusicVideoDownloader.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // The Retrofit instance is built once and cached in a static field
        if (ApiClient.retrofit == null) {
            // Cached in a static field so that later calls reuse the same client. Relative request
            // paths resolve against this base URL.
            ApiClient.retrofit = new Retrofit.Builder()
                    .baseUrl("https://ia601503.us.archive.org/12/items/mp3_20210715/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        final Mp3Service client = ApiClient.retrofit.create(Mp3Service.class);

        Call<AdRecord> call = client.loadMp3List();
        call.enqueue(new Callback<AdRecord>() {
            @Override
            public void onResponse(Call<AdRecord> call, Response<AdRecord> response) {
                // Retrofit leaves the body null for unsuccessful HTTP responses. Nothing is saved
                // in that case, and the timer's empty-table check supplies the defaults.
                if (response.body() != null) {
                    saveAds(SplashActivity.this, response.body());
                }

            }

            @Override
            public void onFailure(Call<AdRecord> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Error to get Ads JSon", Toast.LENGTH_SHORT).show();
                // The fallback record is built from bundled string resources. nativ has no
                // resource and is left empty.
                AdRecord ad = new AdRecord();
                ad.appId = getString(R.string.admob_app_id);
                ad.banner = getString(R.string.banner);
                ad.interstitial = getString(R.string.intersititial);
                ad.nativ = "";

                saveAds(SplashActivity.this, ad);
            }
        });

       /*
       Giving a period of some second to splash screen
        */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdDatabase db = new AdDatabase(SplashActivity.this.getApplicationContext());
                List<AdRecord> ads = db.getAds();
                // Covers the case where neither callback has saved a row within the three seconds,
                // so SlideActivity can read a first record.
                if (ads.isEmpty()){
                    AdRecord ad = new AdRecord();
                    ad.appId = getString(R.string.admob_app_id);
                    ad.banner = getString(R.string.banner);
                    ad.interstitial = getString(R.string.intersititial);
                    ad.nativ = "";
                    saveAds(SplashActivity.this, ad);
                }
                Intent i = new Intent(getApplicationContext(), SlideActivity.class);
                startActivity(i);
                // finish removes the splash from the back stack, so Back does not return to it.
                finish();

            };
        }, 3000);
    }

    /* Saving
     * ads on data base
     */
    public static void saveAds(SplashActivity act, AdRecord ad) {
        // Every row is deleted before the insert, so after a successful insert the table holds
        // exactly one record, the one SlideActivity reads first.
        AdDatabase db = new AdDatabase(act.getApplicationContext());
        SQLiteDatabase d = db.getWritableDatabase();
        d.delete("ADS", null, null);
        ContentValues newRow = new ContentValues();
        newRow.put("appID", ad.appId);
        newRow.put("banner", ad.banner);
        newRow.put("interstitial", ad.interstitial);
        newRow.put("nativ", ad.nativ);
        d.insert("ADS", null, newRow);
        d.close();
    }


}
