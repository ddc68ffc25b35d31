package com.norvalia;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** WebView client that hands the loaded page to its BasePage and keeps links inside the web view. */
public class PageWebViewClient extends WebViewClient {
    final BasePage page;
    final Context context;

    public PageWebViewClient(BasePage basePage, Context context) {
        this.page = basePage;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        page.onWebViewLoaded(context, webView);
        BasePage.closeProgressDialog();
        // pendingTask is cleared only after the page has been handed over and the dialog hidden.
        page.pendingTask = null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load every link itself instead of an outside app.
        return false;
    }

}
