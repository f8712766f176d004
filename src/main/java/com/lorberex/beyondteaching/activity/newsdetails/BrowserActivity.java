package com.lorberex.beyondteaching.activity.newsdetails;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorberex.beyondteaching.activity.BaseActivity;

/**
 * In-app browser for a link in a news post. The address arrives as the "url" extra; pages it
 * links to open in the same view.
 */
public class BrowserActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
