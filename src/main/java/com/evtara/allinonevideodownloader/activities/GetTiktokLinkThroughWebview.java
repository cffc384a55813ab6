/*
 * Opens the TikTok link in the inherited WebView behind a "Please Wait" dialog, with
 * HtmlResultBridge exposed to the page as JavaScript object "HtmlResultBridge" and
 * DownloaderWebViewClient with argument 3 handling navigation.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.callbacks.HtmlResultBridge;
import app.webclient.DownloaderWebViewClient;

import com.evtara.allinonevideodownloader.tiktok_methods.MethodWebviewActivity;

/** Opens the TikTok link; the page hands its video address to HtmlResultBridge. */
public class GetTiktokLinkThroughWebview extends MethodWebviewActivity {
    public boolean handled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = ProgressDialog.show(this, null, "Please Wait");
        // Added before loadUrl, since a WebView injects such objects only from the next page load
        // on.
        binding.webView.addJavascriptInterface(new HtmlResultBridge(this), "HtmlResultBridge");
        binding.webView.setWebViewClient(new DownloaderWebViewClient(this, 3));
        binding.webView.loadUrl(videoUrl);
    }
}
