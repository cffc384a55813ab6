/*
 * Loads TikTok's home page in the WebView inherited from MethodWebviewActivity, with a default
 * DownloaderWebViewClient replacing any client the parent set.
 */
package com.evtara.allinonevideodownloader.extraFeatures;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;

import com.evtara.allinonevideodownloader.tiktok_methods.MethodWebviewActivity;

/** Shows TikTok's site in the app. */
public class TikTokWebview extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.loadUrl("https://www.tiktok.com/");
    }
}
