/*
 * Turns each download the WebView starts into a save, with the path chosen by mode and owner cast
 * to the activity type that path expects. Modes 0 and 1 pass the address to
 * NullChecks.downloadFile under a name made of a fixed prefix and the current time in
 * milliseconds, with an mp4 extension. Any other mode stores the address as videoUri on the owner
 * and posts a SaveMediaRunnable to the owner's UI thread.
 */
package app.webview.handlers;

import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import app.core.SaveMediaRunnable;
import app.checks.NullChecks;
import kotlin.text.StringsKt;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;

/** Handles started downloads; modes 0 and 1 save TikTok videos, other modes hand the URL to FacebookWebviewNew. */
public final class DownloadStartListener implements DownloadListener {
    public final int mode;
    /**
     * Cast on each call, so it must be the exact activity type the mode's branch expects, or a
     * ClassCastException is thrown.
     */
    public final app.base.BaseActivity owner;

    @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (mode) {
            case 0:
                NullChecks.downloadFile(((TikTokDownloadCloudBypassWebview_method_3) owner), url,
                        "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            case 1:
                NullChecks.downloadFile(((TikTokDownloadCloudBypassWebview_method_3) owner), url,
                        "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            default:
                FacebookWebviewNew activity = (FacebookWebviewNew) owner;
                URLUtil.guessFileName(url, contentDisposition, mimetype);
                String url_check = ".mp4";
                // This test is case-sensitive and matches the extension anywhere in the address,
                // and it picks the last SaveMediaRunnable argument: 0 when found, 1 otherwise. For
                // example, an address ending in ".MP4" gets 1.
                if (StringsKt.contains(url, url_check, false)) {
                    activity.videoUri = Uri.parse(url);
                    activity.runOnUiThread(new SaveMediaRunnable(activity, String.valueOf(System.currentTimeMillis()), 0));
                } else {
                    activity.videoUri = Uri.parse(url);
                    activity.runOnUiThread(new SaveMediaRunnable(activity, String.valueOf(System.currentTimeMillis()), 1));
                }
                break;
        }
    }

    public DownloadStartListener(app.base.BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
