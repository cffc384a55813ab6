/*
 * Loads the address from extra "url" into a JavaScript-enabled WebView that uses a default
 * DownloaderWebViewClient.
 */
package com.evtara.allinonevideodownloader.extraFeatures;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.TikTokWebViewBinding;
import app.webclient.DownloaderWebViewClient;

/** Shows the earning-app page of extra "url"; DownloaderWebViewClient 5 shows the progress bar while it loads. */
public class EarningAppWebviewActivity extends AppCompatActivity {
    public String tag = "EarningAppWebview";
    public TikTokWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TikTokWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this));
        // A missing extra passes null to loadUrl.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
