/*
 * Loads HOME_PAGE, inherited from MethodWebviewActivity, in the inherited WebView with a default
 * DownloaderWebViewClient and a TikTokChromeClient with argument 1.
 */
package com.evtara.allinonevideodownloader.activities;

import android.os.Bundle;

import app.callbacks.TikTokChromeClient;
import app.webclient.DownloaderWebViewClient;

import com.evtara.allinonevideodownloader.tiktok_methods.MethodWebviewActivity;

public class TikTokDownloadWebview extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setWebChromeClient(new TikTokChromeClient(this, 1));
        binding.webView.loadUrl(HOME_PAGE);
    }
}
