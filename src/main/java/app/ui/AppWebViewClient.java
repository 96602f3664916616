/*
 * Keeps navigation inside the activity's web view and ties its progress bar to page loading: shown
 * when a page starts, hidden when it finishes or an error arrives. Each change also invalidates
 * the options menu so it is rebuilt for the new page state.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aldelia.voicesearch.WebViewActivity;

public class AppWebViewClient extends WebViewClient {

    public final WebViewActivity activity;

    public AppWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        activity.progressBar.setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Loading the URL in the same web view and returning true keeps links in the app instead
        // of handing them to another app.
        activity.webView.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // This overload reports errors for any resource, not only the main page, so a failed
        // subresource also hides the bar.
        super.onReceivedError(webView, request, error);
        activity.progressBar.setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.invalidateOptionsMenu();
    }
}
