/*
 * Hands each download address the WebView reports to NullChecks.downloadFile, together with the
 * downloader activity, a name made of a fixed prefix and the current time in milliseconds, and an
 * mp4 extension. Every mode value takes the same steps.
 */
package app.webview.handlers;

import android.webkit.DownloadListener;

import app.checks.NullChecks;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;

/** Saves a started download as a timestamped TikTok video. */
public final class TikTokMethod5DownloadListener implements DownloadListener {
    public final int mode;
    public final TikTokDownloadCloudBypassWebview_method_5 downloader;

    @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // The name comes from the clock at the moment of the call, so two downloads started in the
        // same millisecond get the same name.
        switch(mode){case 0: {   String fileName = "Tiktok_video_" + System.currentTimeMillis();
                NullChecks.downloadFile(downloader, url,
                        fileName, ".mp4");
                return; }
            default: { String fileName = "Tiktok_video_" + System.currentTimeMillis();
                NullChecks.downloadFile(downloader, url,
                        fileName, ".mp4");
                return; }}
    }

    public TikTokMethod5DownloadListener(TikTokDownloadCloudBypassWebview_method_5 downloader, int mode) {
        this.mode = mode;
        this.downloader = downloader;
    }
}
