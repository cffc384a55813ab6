/*
 * Handles each value delivered to a WebView download screen through Android's ValueCallback,
 * finding the host screen either from a DownloaderWebViewClient directly or from the owner of a
 * TaskRunnable or ScreenUpdateRunnable. Logging-only ids just record the value under the host's
 * tag. The download ids log it, decide whether it holds a link, clear all pending work on a
 * Handler, start a download through NullChecks.startDownload guarded by the host's downloadStarted
 * flag, and close the host. The flag is set only after startDownload returns, so if that call
 * throws the flag stays false.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import java.util.ArrayList;

import app.checks.NullChecks;
import app.download.tasks.TaskRunnable;
import app.webclient.DownloaderWebViewClient;

/**
 * Callback for a script result. caseId sets both the cast applied to source and the handling. Ids
 * 0, 2, 5, 7, 10, 12 and 14 expect a DownloaderWebViewClient and only log. Id 3 expects a ScreenUpdateRunnable.
 * The other ids expect a TaskRunnable whose owner is a DownloaderWebViewClient and whose payload
 * is a Handler. A caseId that does not match its source throws ClassCastException.
 */
public final class ScriptResultCallback implements ValueCallback {
    /**
     * Ids above 14 all take the final else branch, so for example 15 or 99 expects a TaskRunnable
     * whose host is a TikTokDownloadCloudBypassWebview_method_7.
     */
    public final int caseId;
    /**
     * Typed as Object so one class can serve several callers; it is cast again on every call,
     * never stored in typed form.
     */
    public final Object source;

    public ScriptResultCallback(Object caller, int i) {
        this.caseId = i;
        this.source = caller;
    }

    @Override
    public final void onReceiveValue(Object param) {
        // Ids are tested from 0 upward, one branch each, and no branch falls into another.
        int i = this.caseId;
        Object c;
        if (i == 0) {
            TikTokDownloadWebview tikTokDownloadWebView = (TikTokDownloadWebview) ((DownloaderWebViewClient) this.source).host;
            // Calling toString on param throws NullPointerException if a null value is delivered,
            // so even logging-only ids need a non-null value.
            Log.e(tikTokDownloadWebView.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else if (i == 1) {
            TaskRunnable taskRunnable = (TaskRunnable) this.source;
            // The Handler to clear is the TaskRunnable's payload, cast only once a link is found.
            c = taskRunnable.payload;
            TikTokDownloadWebview tikTokDownloadWebView = (TikTokDownloadWebview) ((DownloaderWebViewClient) taskRunnable.owner).host;
            Log.e(tikTokDownloadWebView.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(tikTokDownloadWebView.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                // Only the first link starts a download; a later link still clears the Handler and
                // finishes the screen, but nothing new is downloaded.
                if (!tikTokDownloadWebView.downloadStarted) {
                    // The file name is "Tiktok_" plus System.currentTimeMillis(), with ".mp4"
                    // passed separately as the extension.
                    NullChecks.startDownload(tikTokDownloadWebView, (String) param.toString(), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                    tikTokDownloadWebView.downloadStarted = true;
                }
                // finish runs whether or not this call started the download, so every value with
                // http closes the screen.
                tikTokDownloadWebView.finish();
                return;
            }
            // A value without http leaves the Handler's pending work untouched and the screen
            // open.
            return;
        } else if (i == 2) {
            // Logging-only ids such as 2 cast source straight to DownloaderWebViewClient and read
            // its host, with no TaskRunnable in between.
            FacebookDownloadCloudBypassWebview_method_1 cloudBypassWebView_method_1 = (FacebookDownloadCloudBypassWebview_method_1) ((DownloaderWebViewClient) this.source).host;
            Log.e(cloudBypassWebView_method_1.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else if (i == 3) {
            // This case reaches the host through holder.owner, not through TaskRunnable.owner. It
            // stops the host's own handler field instead of a payload.
            ScreenUpdateRunnable holder = (ScreenUpdateRunnable) this.source;
            FacebookDownloadCloudBypassWebview_method_1 cloudBypassWebView_method_1 = (FacebookDownloadCloudBypassWebview_method_1) ((DownloaderWebViewClient) holder.owner).host;
            Log.e(cloudBypassWebView_method_1.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_1.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                cloudBypassWebView_method_1.handler.removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_1.downloadStarted) {
                    // Facebook hosts name files "Facebook_" followed by the current epoch
                    // milliseconds, while the TikTok hosts use a "Tiktok_" prefix.
                    NullChecks.startDownload(cloudBypassWebView_method_1, (String) param.toString(), "Facebook_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_1.downloadStarted = true;
                }
                // Only case 3 dismisses a progress dialog before closing; the null and isShowing
                // checks avoid acting on a dialog never created or already gone.
                if (cloudBypassWebView_method_1.progressDialog != null && cloudBypassWebView_method_1.progressDialog.isShowing()) {
                    cloudBypassWebView_method_1.progressDialog.dismiss();
                }
                // Cases 1, 3 and 4 end with finish, while every download case with a
                // TikTokDownloadCloudBypassWebview host calls the host's closeScreen instead.
                cloudBypassWebView_method_1.finish();
                return;
            }
            return;
        } else if (i == 4) {
            // Unlike case 1, the host is cast before the payload; either cast failing throws
            // ClassCastException before anything is logged.
            FacebookDownloadCloudBypassWebview_method_2 cloudBypassWebView_method_2 = (FacebookDownloadCloudBypassWebview_method_2) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            c = ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_2.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_2.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_2.downloadStarted) {
                    // Same guard as case 1: the flag is checked and set on the host, so it holds
                    // across separate callbacks for that host.
                    NullChecks.startDownload(cloudBypassWebView_method_2, (String) param.toString(), "Facebook_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_2.downloadStarted = true;
                }
                cloudBypassWebView_method_2.finish();
                return;
            }
            return;
        } else if (i == 5) {
            TikTokDownloadCloudBypassWebview_method_2 cloudBypassWebView_method_22 = (TikTokDownloadCloudBypassWebview_method_2) ((DownloaderWebViewClient) this.source).host;
            Log.e(cloudBypassWebView_method_22.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else if (i == 6) {
            TikTokDownloadCloudBypassWebview_method_2 cloudBypassWebView_method_23 = (TikTokDownloadCloudBypassWebview_method_2) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            // Case 6 matches case 1 except that the host is a
            // TikTokDownloadCloudBypassWebview_method_2 and the screen closes through closeScreen.
            c = ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_23.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_23.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_23.downloadStarted) {
                    NullChecks.startDownload(cloudBypassWebView_method_23, (String) param.toString(), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_23.downloadStarted = true;
                }
                cloudBypassWebView_method_23.closeScreen();
                return;
            }
            return;
        } else if (i == 7) {
            TikTokDownloadCloudBypassWebview_method_3 cloudBypassWebView_method_3 = (TikTokDownloadCloudBypassWebview_method_3) ((DownloaderWebViewClient) this.source).host;
            Log.e(cloudBypassWebView_method_3.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else if (i == 8) {
            TikTokDownloadCloudBypassWebview_method_3 cloudBypassWebView_method_32 = (TikTokDownloadCloudBypassWebview_method_3) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            // Case 8 casts the payload straight to Handler because it clears it on every value,
            // not only on a link.
            Handler handler = (Handler) ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_32.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            // Case 8 expects several candidate strings in one value, separated by "@_@", and
            // collects the acceptable ones here in order.
            ArrayList arrayList = new ArrayList();
            String[] split = ((String) param.toString().replace("\"", "")).split("@_@");
            int length = split.length;
            int i2 = 0;
            // Pieces are scanned in their original order, so the matching link that appears
            // earliest in the value wins.
            while (i2 < length) {
                String str = split[i2];
                if (str.startsWith("http") && (str.contains("muscdn.xyz") || str.contains("tiktokcdn"))) {
                    Log.d("HTML vid", str + "");
                    arrayList.add(str + "");
                }
                i2++;
            }
            // The Handler is cleared even when no piece matched, unlike the other download cases,
            // which clear it only on a link.
            handler.removeCallbacksAndMessages((Object) null);
            // Only the first kept link is downloaded; with no match, or a download already
            // started, the screen stays open.
            if (!cloudBypassWebView_method_32.downloadStarted && arrayList.size() > 0) {
                NullChecks.startDownload(cloudBypassWebView_method_32, (String) arrayList.get(0), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                cloudBypassWebView_method_32.downloadStarted = true;
                // Here closeScreen runs only when this call starts the download, not on every
                // accepted value as in the other cases.
                cloudBypassWebView_method_32.closeScreen();
                return;
            }
            return;
        } else if (i == 9) {
            // Cases 9, 11, 13 and the final branch repeat case 6's steps, differing only in host
            // type and, for 11, the file prefix.
            TikTokDownloadCloudBypassWebview_method_4 cloudBypassWebView_method_4 = (TikTokDownloadCloudBypassWebview_method_4) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            c = ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_4.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_4.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_4.downloadStarted) {
                    NullChecks.startDownload(cloudBypassWebView_method_4, (String) param.toString(), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_4.downloadStarted = true;
                }
                cloudBypassWebView_method_4.closeScreen();
                return;
            }
            return;
        } else if (i == 10) {
            TikTokDownloadCloudBypassWebview_method_5 cloudBypassWebView_method_5 = (TikTokDownloadCloudBypassWebview_method_5) ((DownloaderWebViewClient) this.source).host;
            Log.e(cloudBypassWebView_method_5.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else if (i == 11) {
            TikTokDownloadCloudBypassWebview_method_5 cloudBypassWebView_method_52 = (TikTokDownloadCloudBypassWebview_method_5) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            c = ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_52.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_52.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_52.downloadStarted) {
                    // Case 11 alone prefixes files with "Tiktok_video_" instead of "Tiktok_".
                    NullChecks.startDownload(cloudBypassWebView_method_52, (String) param.toString(), "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_52.downloadStarted = true;
                }
                cloudBypassWebView_method_52.closeScreen();
                return;
            }
            return;
        } else if (i == 12) {
            TikTokDownloadCloudBypassWebview_method_6 cloudBypassWebView_method_6 = (TikTokDownloadCloudBypassWebview_method_6) ((DownloaderWebViewClient) this.source).host;
            Log.e(cloudBypassWebView_method_6.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else if (i == 13) {
            TikTokDownloadCloudBypassWebview_method_6 cloudBypassWebView_method_62 = (TikTokDownloadCloudBypassWebview_method_6) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            c = ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_62.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_62.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_62.downloadStarted) {
                    NullChecks.startDownload(cloudBypassWebView_method_62, (String) param.toString(), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_62.downloadStarted = true;
                }
                cloudBypassWebView_method_62.closeScreen();
                return;
            }
            return;
        } else if (i == 14) {
            TikTokDownloadCloudBypassWebview_method_7 cloudBypassWebView_method_7 = (TikTokDownloadCloudBypassWebview_method_7) ((DownloaderWebViewClient) this.source).host;
            Log.e(cloudBypassWebView_method_7.tag, "binding.progressBar reciveing data " + ((String) param.toString()));
            return;
        } else {
            // Reached by caseId 15 and by any id not matched above, including negative ones.
            TikTokDownloadCloudBypassWebview_method_7 cloudBypassWebView_method_72 = (TikTokDownloadCloudBypassWebview_method_7) ((DownloaderWebViewClient) ((TaskRunnable) this.source).owner).host;
            c = ((TaskRunnable) this.source).payload;
            Log.e(cloudBypassWebView_method_72.tag, "binding.progressBar reciveing data download " + ((String) param.toString()));
            if (param.toString() != null && param.toString().contains("http")) {
                Log.e(cloudBypassWebView_method_72.tag, "binding.progressBar reciveing data http " + ((String) param.toString()));
                ((Handler) c).removeCallbacksAndMessages((Object) null);
                if (!cloudBypassWebView_method_72.downloadStarted) {
                    NullChecks.startDownload(cloudBypassWebView_method_72, (String) param.toString(), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                    cloudBypassWebView_method_72.downloadStarted = true;
                }
                // As the last branch it needs no return; a value without http again leaves the
                // Handler and screen as they were.
                cloudBypassWebView_method_72.closeScreen();
            }
        }
    }
}
