/*
 * Fills one of two roles on a WebView, depending on mode. In modes 0 and 2 it answers permission
 * requests and leaves progress to the base class. In modes 1 and 3 it drives the progress bar in
 * the method activity's binding and leaves permission requests to the base class. Any other mode
 * defers both callbacks to WebChromeClient. One instance therefore never does both jobs.
 */
package app.webview.handlers;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;

/** Grants protected media playback requests (modes 0 and 2) or shows page load progress (modes 1 and 3). */
public final class TikTokMethod4ChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_4 method;

    @Override public void onPermissionRequest(PermissionRequest r) {
        switch(mode){case 0: grantPlaybackResources(r); break; case 2: grantPlaybackResources(r); break; default: super.onPermissionRequest(r); break;}
    }

    /**
     * When the request lists the protected-media resource, only that resource is granted, even if
     * others were asked for too. A request without it, including one with no resources, is denied
     * as a whole.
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
                // The bar is shown again only while progress is under 100, so it reappears for
                // each new load after being hidden. For example, 40 while hidden shows the bar at
                // 40; 100 sets the bar to 100 and then hides it.
                if (newProgress < 100 && ((ProgressBar) method.binding.progressBar).getVisibility() == View.GONE) {
                    ((ProgressBar) method.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) method.binding.progressBar).setProgress(newProgress);
                if (newProgress == 100) {
                    ((ProgressBar) method.binding.progressBar).setVisibility(View.GONE);
                }
                break;
            case 3:
                if (newProgress < 100 && ((ProgressBar) method.binding.progressBar).getVisibility() == View.GONE) {
                    ((ProgressBar) method.binding.progressBar).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) method.binding.progressBar).setProgress(newProgress);
                if (newProgress == 100) {
                    ((ProgressBar) method.binding.progressBar).setVisibility(View.GONE);
                }
                break;
            default: super.onProgressChanged(v, newProgress); break;}
    }

    public TikTokMethod4ChromeClient(TikTokDownloadCloudBypassWebview_method_4 method, int mode) {
        this.mode = mode;
        this.method = method;
    }
}
