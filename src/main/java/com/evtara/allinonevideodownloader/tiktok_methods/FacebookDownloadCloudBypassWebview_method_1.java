/*
 * Screen that passes HOME_PAGE to openStartPage with a FacebookHomeLoader as listener, so the
 * dialog loads it first. Navigation in its WebView goes to DownloaderWebViewClient, and downloads
 * the WebView starts go to a FacebookDownloadListener.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;
import app.webview.handlers.FacebookDownloadListener;
import app.webview.handlers.FacebookHomeLoader;

public class FacebookDownloadCloudBypassWebview_method_1 extends MethodWebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        binding.webView.setDownloadListener(new FacebookDownloadListener(this, 0));
        openStartPage(HOME_PAGE, new FacebookHomeLoader(this, 0));
    }
}
