package com.evtara.allinonevideodownloader.activities;

import android.os.Bundle;

import app.webclient.DownloaderWebViewClient;

import com.evtara.allinonevideodownloader.tiktok_methods.MethodWebviewActivity;

/** Opens a link and returns the address it ends on as result extra "myvidurl". */
public class GetLinkThroughWebview extends MethodWebviewActivity {
    public Runnable pendingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this, 2));
        binding.webView.loadUrl(videoUrl);
    }
}
