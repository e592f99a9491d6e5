/*
 * Drives MainActivity under Robolectric. The Go view's visibility follows the search text, and a
 * click loads the typed text in the web view. Touches on the web view record the press point and
 * leave the event to the view's own handling.
 */
package com.DorriLin.MusicVideoDownloader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.DorriLin.MusicVideoDownloader.R;
import com.DorriLin.MusicVideoDownloader.browser.TouchableWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final EditText search = activity.findViewById(R.id.search);
    private final TouchableWebView webView = activity.findViewById(R.id.webview);

    @Test
    public void goShowsOnlyWhileTextIsEntered() {
        View go = activity.findViewById(R.id.go);
        assertEquals(View.GONE, go.getVisibility());
        search.setText("a");
        assertEquals(View.VISIBLE, go.getVisibility());
        // Blank text counts as no text, so whitespace alone hides Go again.
        search.setText("   ");
        assertEquals(View.GONE, go.getVisibility());
    }

    @Test
    public void goLoadsTheEnteredAddress() {
        search.setText("https://example.com/");
        activity.textDependentView.performClick();
        assertEquals("https://example.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pressIsKeptAndNotConsumed() {
        // A press at (10, 20) is followed by a move to (30, 40). The recorded click point must
        // stay at the press and not follow the move.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
        webView.dispatchTouchEvent(down);
        webView.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 30, 40, 0));
        assertEquals(10, webView.getClickX(), 0);
        assertEquals(20, webView.getClickY(), 0);
        // The touch listener returns false, so the event still reaches the web view's own touch
        // handling.
        assertFalse(shadowOf(webView).getOnTouchListener().onTouch(webView, down));
    }
}
