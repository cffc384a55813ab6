/*
 * Hands each download address the WebView reports to NullChecks.downloadFile, together with the
 * downloader activity, a name made of a fixed prefix and the current time in milliseconds, and an
 * mp4 extension. Every mode value takes the same steps.
 */
package app.webview.handlers;

import android.webkit.DownloadListener;

import app.checks.NullChecks;

import com.evtara.allinonevideodownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

/** Saves a started download as a timestamped Facebook video. */
public final class FacebookDownloadListener implements DownloadListener {
    public final int mode;
    public final FacebookDownloadCloudBypassWebview_method_1 downloader;

    @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        // The name comes from the clock at the moment of the call, so two downloads started in the
        // same millisecond get the same name.
        switch(mode){case 0: {   String fileName = "Facebook_video_" + System.currentTimeMillis();
                NullChecks.downloadFile(downloader, url,
                        fileName, ".mp4");
                return; }
            default: { String fileName = "Facebook_video_" + System.currentTimeMillis();
                NullChecks.downloadFile(downloader, url,
                        fileName, ".mp4");
                return; }}
    }

    public FacebookDownloadListener(FacebookDownloadCloudBypassWebview_method_1 downloader, int mode) {
        this.mode = mode;
        this.downloader = downloader;
    }
}
