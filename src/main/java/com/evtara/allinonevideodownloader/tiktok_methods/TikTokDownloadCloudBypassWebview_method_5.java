/*
 * Screen that loads HOME_PAGE directly into its WebView. Navigation goes to
 * DownloaderWebViewClient, and downloads go to a TikTokMethod5DownloadListener; no chrome client
 * is set and no start-page dialog is used.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.TikTokMethod5DownloadListener;

public class TikTokDownloadCloudBypassWebview_method_5 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setDownloadListener(new TikTokMethod5DownloadListener(this, 0));
        binding.webView.loadUrl(HOME_PAGE);
    }
}
