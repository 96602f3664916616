package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.aldelia.voicesearch.WebViewActivity;

public final class WebViewTouchListener implements View.OnTouchListener {
  public final WebViewActivity activity;
  public WebViewTouchListener(WebViewActivity activity) {
    this.activity = activity;
  }

  // Swallows multi-touch and pins single-finger gestures to the x where they began.
  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    int pointerCount = event.getPointerCount();
    boolean handled = true;
    if (pointerCount <= 1) {
      int action = event.getAction();
      if (action != MotionEvent.ACTION_DOWN) {
        // Up, move and cancel get the x of the down event, so horizontal motion is removed.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
          event.setLocation(activity.lastTouchX, event.getY());
        }
      } else {
        activity.lastTouchX = event.getX();
      }
      // False lets the view process the adjusted single-finger event; multi-touch returns true and
      // is consumed.
      handled = false;
    }
    return handled;
  }
}
