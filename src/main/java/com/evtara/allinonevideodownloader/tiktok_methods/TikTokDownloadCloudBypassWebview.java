/*
 * Screen that loads HOME_PAGE directly into its WebView. Navigation goes to
 * DownloaderWebViewClient and chrome callbacks to a TikTokChromeClient; it uses no start-page
 * dialog and sets no download listener.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.TikTokChromeClient;

public class TikTokDownloadCloudBypassWebview extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setWebChromeClient(new TikTokChromeClient(this, 1));
        binding.webView.loadUrl(HOME_PAGE);
    }
}
