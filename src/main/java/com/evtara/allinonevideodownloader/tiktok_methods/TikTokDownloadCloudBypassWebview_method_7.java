/*
 * Screen that opens HOME_PAGE through openStartPage with a TikTokDownPageLoader listener, so the
 * dialog loads it first. Navigation goes to DownloaderWebViewClient and chrome callbacks to a
 * TikTokMethod7ChromeClient.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.TikTokDownPageLoader;
import app.webview.handlers.TikTokMethod7ChromeClient;

public class TikTokDownloadCloudBypassWebview_method_7 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setWebChromeClient(new TikTokMethod7ChromeClient(this, 1));
        openStartPage(HOME_PAGE, new TikTokDownPageLoader(this, 0));
    }
}
