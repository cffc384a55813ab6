/*
 * Screen that opens a ttdownloader.com page whose query carries the link in videoUrl. It goes
 * through openStartPage with a TtDownloaderPageLoader listener, and chrome callbacks go to a
 * TikTokMethod4ChromeClient.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.net.Uri;
import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.TikTokMethod4ChromeClient;
import app.webview.handlers.TtDownloaderPageLoader;

public class TikTokDownloadCloudBypassWebview_method_4 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setWebChromeClient(new TikTokMethod4ChromeClient(this, 1));
        // Uri.encode escapes the whole link, ":" and "/" included, so it arrives as one url
        // parameter value. videoUrl is only set by the base onCreate, which must run before this
        // line.
        openStartPage("https://ttdownloader.com/?url=" + Uri.encode(videoUrl), new TtDownloaderPageLoader(this, 0));
    }
}
