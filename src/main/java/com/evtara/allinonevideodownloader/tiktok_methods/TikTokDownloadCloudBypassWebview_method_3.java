/*
 * Screen that opens the musicaldown.com page through openStartPage with a MusicalDownPageLoader
 * listener, so the dialog loads it before the listener picks what the WebView loads. Downloads go
 * to a DownloadStartListener, and taps on binding.url go to an ActionClickListener.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;
import android.view.View;

import app.callbacks.ActionClickListener;
import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.DownloadStartListener;
import app.webview.handlers.MusicalDownPageLoader;

public class TikTokDownloadCloudBypassWebview_method_3 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setDownloadListener(new DownloadStartListener(this, 0));
        ((View) binding.url).setOnClickListener(new ActionClickListener(this, 3));
        openStartPage("https://musicaldown.com/", new MusicalDownPageLoader(this, 0));
    }
}
