/*
 * Tests the intro slides of SlideActivity under Robolectric. Each test first writes an ad row
 * whose interstitial id decides the ad. An empty id makes InterstitialAd.load report a failure,
 * and any other id gives an ad. Pages are found by title in the static pager. Get Started on the
 * last page must open MainActivity in a fresh task whether the ad shows, fails to show or is
 * absent.
 */
package com.DorriLin.MusicVideoDownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdDatabase;

import com.DorriLin.MusicVideoDownloader.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlideActivityTest {

    private SlideActivity launch(String interstitial) {
        // The row goes in before the activity is built, since the tests expect the ad to be loaded
        // by the end of setup.
        new AdDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "INSERT INTO ADS(appID, banner, interstitial, nativ) VALUES (?, ?, ?, ?)",
                new Object[]{"app", "banner", interstitial, ""});
        return Robolectric.buildActivity(SlideActivity.class).setup().get();
    }

    /** The pager's page whose title is {@code title}. */
    private static View page(String title) {
        // Pages are matched by title rather than by child index, which need not equal the page
        // position.
        ViewGroup pager = SlideActivity.pager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page " + title);
    }

    private static Intent getStarted(SlideActivity activity) {
        // Get Started sits on the third page (index 2), so the pager moves there before the button
        // is clicked.
        SlideActivity.pager.setCurrentItem(2);
        page("Special Thanks").findViewById(R.id.btnGetStarted).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK makes MainActivity replace the whole back stack, so Back cannot
        // return to the slides.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        return intent;
    }

    @Test
    public void arrowsMovePagesAndOnlyTheLastShowsGetStarted() {
        launch("ad");
        // The container holds Get Started: it is INVISIBLE on the first two pages and VISIBLE only
        // on the last.
        assertEquals(View.INVISIBLE, page("What We Offer").findViewById(R.id.container).getVisibility());
        page("What We Offer").findViewById(R.id.next).performClick();
        assertEquals(1, SlideActivity.pager.getCurrentItem());
        assertEquals(View.INVISIBLE, page("How To use").findViewById(R.id.container).getVisibility());
        page("How To use").findViewById(R.id.next).performClick();
        assertEquals(2, SlideActivity.pager.getCurrentItem());
        assertEquals(View.VISIBLE, page("Special Thanks").findViewById(R.id.container).getVisibility());
        page("Special Thanks").findViewById(R.id.back).performClick();
        assertEquals(1, SlideActivity.pager.getCurrentItem());
    }

    @Test
    public void getStartedShowsTheLoadedAdThenOpensMain() {
        SlideActivity activity = launch("ad");
        assertNotNull(activity.interstitialAd);
        getStarted(activity);
        // The ad reference is cleared once used, and no toast appears when an ad was shown.
        assertNull(activity.interstitialAd);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void getStartedOpensMainWhenTheAdFailsToShow() {
        SlideActivity activity = launch("ad");
        InterstitialAd ad = activity.interstitialAd;
        getStarted(activity);
        // InterstitialAd.show succeeds only on its first call. Putting the used ad back makes the
        // second show report a failure, which must still open MainActivity and clear the ad.
        activity.interstitialAd = ad; // shown once already, so this show fails
        getStarted(activity);
        assertNull(activity.interstitialAd);
    }

    @Test
    public void getStartedWithoutAnAdOpensMainAtOnce() {
        getStarted(launch(""));
        // With no ad loaded, the test expects this toast text along with the start of
        // MainActivity.
        assertEquals("Clicked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giveawayOpensItsAddress() {
        SlideActivity activity = launch("ad");
        page("What We Offer").findViewById(R.id.giveaway).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.giveaway.example", intent.getDataString());
    }
}
