/*
 * Shows a web page in a pull-to-refresh layout; a pull goes to a MultiHandler of kind 1 built on
 * the web view. The layout sits in a static field, so it refers to the screen created most
 * recently.
 */
package com.swadeshapp.matka.activityclass;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import app.callback.MultiHandler;

/**
 * Shows the home page; pulling down reloads it.
 */
public class WebViewActivity extends Activity {
    public static SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.loadUrl("https://home.example/");
        swipeRefreshLayout = new SwipeRefreshLayout(this);
        swipeRefreshLayout.addView(webView);
        swipeRefreshLayout.setOnRefreshListener(new MultiHandler(webView, 1));
        setContentView(swipeRefreshLayout);
    }
}
