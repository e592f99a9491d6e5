/*
 * WebView that remembers where the last finger-down landed, in the view's own coordinates, so
 * other code can read that spot through the getters.
 */
package com.DorriLin.MusicVideoDownloader.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener {

  public float clickX;
  public float clickY;

  public TouchableWebView(Context context, AttributeSet attrs) {
    super(context,attrs);
    // The view registers itself as its own touch listener.
    this.setOnTouchListener(this);
  }

  @Override
  public boolean onTouch(View v, MotionEvent ev) {

    if(ev.getAction() == MotionEvent.ACTION_DOWN) {
      clickX = ev.getX();
      clickY = ev.getY();
    }

    // Returning false leaves the event unconsumed, so the WebView still scrolls and follows links
    // normally.
    return false;
  }


  /*
   * Getting Spot of the touch on the WebView
   */
  public float getClickX() {
    return clickX;
  }

  public float getClickY() {
    return clickY;
  }

}
