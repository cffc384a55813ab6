/*
 * Fills one of two roles on a WebView, depending on mode. Modes 0 and 2 answer permission requests
 * and leave progress to the base class. Modes 1 and 3 drive the progress bar in the webview
 * activity's binding and leave permission requests to the base class. Every other mode sends both
 * callbacks to WebChromeClient, so no single instance does both jobs.
 */
package app.webview.handlers;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;

/** Grants protected media playback requests (modes 0 and 2) or shows page load progress (modes 1 and 3). */
public final class TikTokChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview webview;

    @Override public void onPermissionRequest(PermissionRequest r) {
        switch(mode){case 0: grantPlaybackResources(r); break; case 2: grantPlaybackResources(r); break; default: super.onPermissionRequest(r); break;}
    }

    /**
     * Only the protected-media resource is granted, even when the request also lists other
     * resources. If the request does not list it, including when it lists nothing, the whole
     * request is denied.
     */
    private static void grantPlaybackResources(PermissionRequest r) {
        for (String resource : r.getResources()) {
            if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID.equals(resource)) {
                r.grant(new String[] {PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID});
                return;
            }
        }
        r.deny();
    }

    @Override
    public void onProgressChanged(WebView v, int newProgress) {
        switch(mode){
            case 1:
                // Progress under 100 reshows a hidden bar, so each new page load makes it visible
                // again. For example, 30 while hidden shows the bar at 30; 100 sets the value to
                // 100 and then hides the bar.
                if (newProgress < 100 && ((ProgressBar) webview.binding.progressBar).getVisibility() == View.GONE) {
                    ((ProgressBar) webview.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) webview.binding.progressBar).setProgress(newProgress);
                if (newProgress == 100) {
                    ((ProgressBar) webview.binding.progressBar).setVisibility(View.GONE);
                }
                break;
            case 3:
                if (newProgress < 100 && ((ProgressBar) webview.binding.progressBar).getVisibility() == View.GONE) {
                    ((ProgressBar) webview.binding.progressBar).setVisibility(View.VISIBLE);
                }

                ((ProgressBar) webview.binding.progressBar).setProgress(newProgress);
                if (newProgress == 100) {
                    ((ProgressBar) webview.binding.progressBar).setVisibility(View.GONE);
                }
                break;
            default: super.onProgressChanged(v, newProgress); break;}
    }

    public TikTokChromeClient(TikTokDownloadCloudBypassWebview webview, int mode) {
        this.mode = mode;
        this.webview = webview;
    }
}
