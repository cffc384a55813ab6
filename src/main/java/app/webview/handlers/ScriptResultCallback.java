/*
 * Handles values returned from JavaScript run in the WebView and reaches the host activity through
 * holder.owner, cast to DownloaderWebViewClient. Mode 0 only logs the value. Other modes log it,
 * and once a value contains http they clear the work pending on holder's Handler. They then start
 * at most one download per host, guarded by downloadStarted, and call runScript on the host again.
 */
package app.webview.handlers;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import app.download.tasks.TaskRunnable;
import app.checks.NullChecks;
import app.webclient.DownloaderWebViewClient;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;

/** Receives results of injected JavaScript; in the download mode a result containing "http" is downloaded as a video. */
public final class ScriptResultCallback implements ValueCallback {
    public final int mode;
    /**
     * Its owner and payload are cast on every call, so holder must carry a DownloaderWebViewClient
     * owner whose host is a TikTokDownloadCloudBypassWebview, and a Handler payload.
     */
    public final TaskRunnable holder;

    @Override
    public void onReceiveValue(Object value) {
        switch (mode) {
            case 0:
                Log.e(((TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) holder.owner).host).tag,
                        "binding.progressBar reciveing data " + value.toString());
                break;
            default:
                Log.e(((TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) holder.owner).host).tag,
                        "binding.progressBar reciveing data download " + value.toString());
                if (value.toString() != null && value.toString().contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) holder.owner).host).tag,
                            "binding.progressBar reciveing data http " + value.toString());

                    ((Handler) holder.payload).removeCallbacksAndMessages(null);
                    // Because the flag is set after the first download, later http results skip
                    // the download but still rerun the script.
                    TikTokDownloadCloudBypassWebview host = (TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) holder.owner).host;
                    if (!host.downloadStarted) {
                        NullChecks.downloadFile(host, value.toString(), "Tiktok_" + System.currentTimeMillis(), ".mp4");
                        ((TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) holder.owner).host).downloadStarted = true;
                    }

                    ((TikTokDownloadCloudBypassWebview) ((DownloaderWebViewClient) holder.owner).host).runScript();
                }
                break;
        }
    }

    public ScriptResultCallback(TaskRunnable holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
