/*
 * Implements PageLoadCallback by loading a page into the WebView held in the method activity's
 * binding. onSuccess loads the address it is given unchanged, and onFallback loads a fixed start
 * address instead. Mode is stored, but every mode value takes the same branch in both methods.
 */
package app.webview.handlers;

import android.webkit.WebView;

import app.webview.PageLoadCallback;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

/** Loads the received page, or a fixed start page as fallback. */
public final class TikTokDownPageLoader implements PageLoadCallback {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_7 method;

    @Override
    public void onFallback() {
        switch(mode){case 0: ((WebView) method.binding.webView).loadUrl("http://downloader.example/"); break; default: ((WebView) method.binding.webView).loadUrl("http://downloader.example/"); break;}
    }

    @Override
    public void onSuccess(String homeUrl) {
        switch(mode){case 0: ((WebView) method.binding.webView).loadUrl(homeUrl); break; default: ((WebView) method.binding.webView).loadUrl(homeUrl); break;}
    }

    public TikTokDownPageLoader(TikTokDownloadCloudBypassWebview_method_7 method, int mode) {
        this.mode = mode;
        this.method = method;
    }
}
