/*
 * Starts WebViewActivity with a url extra and checks, through Robolectric's WebView shadow, that
 * the page loads. The client must toggle the progress bar on page start and finish and load
 * clicked links in the same view. The touch listener must pin a one-finger move to the down
 * event's x and report two-finger moves as handled.
 */
package com.aldelia.voicesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app page: loads the url, keeps links inside, shows progress, pins single-finger x. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageAndActsOnItsEvents() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://www.google.com/search?q=red+shoe");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://www.google.com/search?q=red+shoe", shadowOf(activity.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, "https://a.example/", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client.onPageFinished(activity.webView, "https://a.example/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Returning true while loading the link in this WebView keeps navigation inside the app.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://b.example/"));
        assertEquals("https://b.example/", shadowOf(activity.webView).getLastLoadedUrl());

        View.OnTouchListener touch = shadowOf(activity.webView).getOnTouchListener();
        // A down at x 40 is recorded but not consumed, so the WebView still receives it.
        assertFalse(touch.onTouch(activity.webView, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40f, 100f, 0)));
        // The move to 90, 150 is rewritten in place to x 40 with y kept at 150, so only vertical
        // motion reaches the page.
        MotionEvent move = MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90f, 150f, 0);
        assertFalse(touch.onTouch(activity.webView, move));
        assertEquals(40f, move.getX(), 0f);
        assertEquals(150f, move.getY(), 0f);
        // A two-finger move returns true, so the WebView never sees it.
        assertTrue(touch.onTouch(activity.webView, twoFingers()));
    }

    /**
     * Builds a move with two pointers, ids 0 and 1 at x 10 and 60 (10 plus 50 times i); the zero
     * arguments leave meta state, buttons, edges, source and flags unset.
     */
    private static MotionEvent twoFingers() {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 10f + 50f * i;
        }
        return MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
