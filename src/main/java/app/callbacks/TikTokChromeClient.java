/*
 * WebChromeClient for TikTokDownloadWebview whose behavior depends on mode. Modes 0 and 2 answer
 * web page permission requests by asking the user in a dialog. Modes 1 and 3 drive the activity's
 * progress bar from page load progress. Every other pairing of mode and callback falls through to
 * WebChromeClient's default.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;

public final class TikTokChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokDownloadWebview webview;

    public TikTokChromeClient(TikTokDownloadWebview tikTokDownloadWebview, int i) {
        this.mode = i;
        this.webview = tikTokDownloadWebview;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (this.mode) {
            case 0:
                askForPermission(permissionRequest);
                return;
            case 2:
                askForPermission(permissionRequest);
                return;
            default:
                super.onPermissionRequest(permissionRequest);
                return;
        }
    }

    private void askForPermission(PermissionRequest request) {
        // The title shows the requesting origin, and the message lists the requested resources one
        // per line. OK grants all of them; Cancel, Back or a tap outside denies them.
        new AlertDialog.Builder(this.webview)
                .setTitle(String.valueOf(request.getOrigin()))
                .setMessage(TextUtils.join("\n", request.getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 1:
                // Progress runs from 0 to 100. Below 100 the bar is shown again if an earlier
                // finished load hid it; e.g. a new page reporting 10 makes it visible again.
                if (i < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(i);
                // At 100 the load is done, and the bar stays hidden until a later report below
                // 100.
                if (i == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            // Mode 3 repeats mode 1 step for step.
            case 3:
                if (i < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(i);
                if (i == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }
}
