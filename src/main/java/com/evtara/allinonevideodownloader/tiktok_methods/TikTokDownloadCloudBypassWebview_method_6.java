/*
 * Screen that opens the getvidtik.com page through openStartPage with a GetVidTikPageLoader
 * listener, so the dialog loads it first. Navigation goes to DownloaderWebViewClient and chrome
 * callbacks to a TikTokMethod6ChromeClient.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.GetVidTikPageLoader;
import app.webview.handlers.TikTokMethod6ChromeClient;

public class TikTokDownloadCloudBypassWebview_method_6 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setWebChromeClient(new TikTokMethod6ChromeClient(this, 1));
        openStartPage("https://getvidtik.com/", new GetVidTikPageLoader(this, 0));
    }
}
