/*
 * Tests SplashActivity against a local MockWebServer that the shared Retrofit instance points at
 * before each launch. A served mp3.json record is stored in the ads table. A failed request toasts
 * and stores the ids from string resources. An answer without a body stores nothing until the
 * three-second delay, which then stores those fallback ids. The delay also opens SlideActivity and
 * finishes the splash, and each saveAds call leaves one row.
 */
package com.DorriLin.MusicVideoDownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ads.AdDatabase;
import app.ads.model.AdRecord;
import app.network.ApiClient;

import com.DorriLin.MusicVideoDownloader.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final MockWebServer server = new MockWebServer();
    private SplashActivity splash;
    private AdDatabase db;

    @Before
    public void setUp() throws Exception {
        server.start();
        // This must be set before launch(), since the request goes out while the activity starts.
        ApiClient.retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Opened on the activity's context, so the test reads the same ads table that the activity
        // writes.
        db = new AdDatabase(splash);
    }

    /** Runs the main looper, without moving its clock, until the network answer has been handled. */
    private void awaitAnswer(boolean stored) throws Exception {
        // The loop stops as soon as the table is non-empty (when stored is true) or empty (when
        // false), or once any toast has appeared. Otherwise it gives up after 1000 rounds of 10
        // ms, roughly ten seconds. The real sleep lets the network thread deliver before the
        // looper runs.
        for (int i = 0; i < 1000 && db.getAds().isEmpty() == stored && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private void assertFallbackStored() {
        List<AdRecord> ads = db.getAds();
        assertEquals(1, ads.size());
        assertEquals(splash.getString(R.string.admob_app_id), ads.get(0).appId);
        assertEquals(splash.getString(R.string.banner), ads.get(0).banner);
        assertEquals(splash.getString(R.string.intersititial), ads.get(0).interstitial);
        assertEquals("", ads.get(0).nativ);
    }

    @Test
    public void servedRecordIsStoredAndSlidesFollowAfterThreeSeconds() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"appId\":\"app\",\"banner\":\"b\",\"interstitial\":\"i\",\"nativ\":\"n\"}"));
        launch();
        // takeRequest waits up to five seconds and returns null if nothing came, so this check
        // also proves the request was made.
        assertEquals("/mp3.json", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        awaitAnswer(true);
        AdRecord ad = db.getAds().get(0);
        assertEquals("app i b n", ad.appId + " " + ad.interstitial + " " + ad.banner + " " + ad.nativ);

        // Nothing is started before the delay. Idling the looper clock by three seconds then fires
        // it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(SlideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The served record is not overwritten by fallback ids when the delay fires.
        assertEquals("app", db.getAds().get(0).appId);
    }

    @Test
    public void failedRequestToastsAndStoresFallbackIds() throws Exception {
        // Shutting the server down first makes the request fail to connect.
        server.shutdown();
        launch();
        awaitAnswer(true);
        assertEquals("Error to get Ads JSon", ShadowToast.getTextOfLatestToast());
        assertFallbackStored();
    }

    @Test
    public void answerWithoutBodyStoresNothingAndTheDelayStoresFallbackIds() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        launch();
        server.takeRequest(5, TimeUnit.SECONDS);
        // The 300 ms real wait and one idle let the 404 answer arrive and be handled. The table
        // must still be empty, and no toast follows, since the request itself did not fail.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(db.getAds().isEmpty());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(ShadowToast.getLatestToast());
        assertFallbackStored();
    }

    @Test
    public void saveAdsReplacesEveryRow() {
        launch();
        SplashActivity.saveAds(splash, new AdRecord("a1", "b1", "i1", "n1"));
        SplashActivity.saveAds(splash, new AdRecord("a2", "b2", "i2", "n2"));
        List<AdRecord> ads = db.getAds();
        assertEquals(1, ads.size());
        // Saving twice leaves one row, the second, so a save replaces rather than adds.
        assertEquals("a2", ads.get(0).appId);
    }
}
