/*
 * Screen that loads HOME_PAGE directly into its WebView. Navigation goes to
 * DownloaderWebViewClient, and downloads the page starts go to a TikTokDownloadListener; no chrome
 * client is set, and no start-page dialog is used.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.TikTokDownloadListener;

public class TikTokDownloadCloudBypassWebview_method_2 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setDownloadListener(new TikTokDownloadListener(this, 0));
        binding.webView.loadUrl(HOME_PAGE);
    }
}
