/*
 * Loads the url given in the "url" extra into a WebView. AppWebViewClient and WebViewTouchListener
 * each get this activity and reach its public fields: the page client shows and hides progressBar
 * and keeps links in the view, and the touch listener reads and writes lastTouchX.
 */
package com.aldelia.voicesearch;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppWebViewClient;
import app.ui.WebViewTouchListener;

/**
 * Shows a search page, given in the "url" extra, inside the app.
 */
public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * X of the last single-finger down event; WebViewTouchListener pins the gesture to it.
     */
    public float lastTouchX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // The views are looked up first because both helpers are handed this activity and use its
        // webView and progressBar fields.
        webView.setWebViewClient(new AppWebViewClient(this));
        webView.setOnTouchListener(new WebViewTouchListener(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
