package app.webview.handlers;

import android.net.Uri;
import android.webkit.WebView;

import app.webview.PageLoadCallback;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;

/** Loads the received page, or the TTDownloader page for the current video as fallback. */
public final class TtDownloaderPageLoader implements PageLoadCallback {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_4 method;

    @Override
    public void onFallback() {
        // Every mode builds the fallback address from the current static videoUrl, URL-encoded as
        // the url query value. A null videoUrl becomes the text "null".
        switch(mode){case 0:
                ((WebView) method.binding.webView).loadUrl("https://ttdownloader.com/?url=" + Uri.encode(TikTokDownloadCloudBypassWebview_method_4.videoUrl));
                break; default:
                ((WebView) method.binding.webView).loadUrl("https://ttdownloader.com/?url=" + Uri.encode(TikTokDownloadCloudBypassWebview_method_4.videoUrl));
                break;}
    }

    @Override
    public void onSuccess(String homeUrl) {
        // The received address is loaded unchanged, whatever the mode.
        switch(mode){case 0: ((WebView) method.binding.webView).loadUrl(homeUrl); break; default: ((WebView) method.binding.webView).loadUrl(homeUrl); break;}
    }

    public TtDownloaderPageLoader(TikTokDownloadCloudBypassWebview_method_4 method, int mode) {
        this.mode = mode;
        this.method = method;
    }
}
