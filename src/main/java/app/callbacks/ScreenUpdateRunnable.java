/*
 * Carries one deferred screen update, chosen by mode, for a poster to run later. owner is the
 * object that posted it and is cast to the kind each mode expects. value holds the mode's payload:
 * a Bitmap, a link string, or the WebView to query.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import app.webclient.DownloaderWebViewClient;

import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.GetLinkThroughWebview;
import com.evtara.allinonevideodownloader.activities.GetTiktokLinkThroughWebview;
import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

/**
 * Mode 20 shows a loaded Bitmap on the full image screen; 21-23 are the after-load steps of
 * DownloaderWebViewClient kinds 2, 3 and 6; 24 polls Facebook method 1's page every 2 s.
 */
public final class ScreenUpdateRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int mode;

    public ScreenUpdateRunnable(Object owner, Object value, int mode) {
        this.owner = owner;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 20:
                // owner must be an ImageLoadListener whose target is the full image screen, or the
                // casts throw.
                FullImageActivity activity = (FullImageActivity) ((ImageLoadListener) owner).target;
                activity.imageView.setImageBitmap((Bitmap) value);
                return;
            case 21:
                GetLinkThroughWebview linkScreen = (GetLinkThroughWebview) ((DownloaderWebViewClient) owner).host;
                // The link goes back to the caller under the extra myvidurl before the screen
                // closes.
                linkScreen.setResult(Activity.RESULT_OK, new Intent().putExtra("myvidurl", (String) value));
                linkScreen.finish();
                return;
            case 22:
                GetTiktokLinkThroughWebview tiktokScreen = (GetTiktokLinkThroughWebview) ((DownloaderWebViewClient) owner).host;
                // Passes the page address and the first video element's source to
                // HtmlResultBridge.showHTML inside the page.
                tiktokScreen.binding.webView.evaluateJavascript("HtmlResultBridge.showHTML(location.href, document.getElementsByTagName('video')[0].src);", null);
                return;
            case 23:
                ((TikTokWebview) ((DownloaderWebViewClient) owner).host).binding.progressBar.setVisibility(View.GONE);
                return;
            default:
                // Any mode not matched above lands here, so a mode outside 20 to 23 runs as the
                // polling step.
                FacebookDownloadCloudBypassWebview_method_1 host = (FacebookDownloadCloudBypassWebview_method_1) ((DownloaderWebViewClient) owner).host;
                ((WebView) value).evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')",
                    new ScriptResultCallback(this, 3));
                // Reposting itself makes this step repeat every 2000 ms until it is removed from
                // the handler.
                host.handler.postDelayed(this, 2000);
                return;
        }
    }
}
