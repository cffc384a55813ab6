/*
 * Ignores its mode argument and does nothing in onDownloadStart, so a WebView given this listener
 * leaves started downloads unhandled.
 */
package app.webview.handlers;

import android.webkit.DownloadListener;

/** Download listener that ignores all downloads. */
public final class NoOpDownloadListener implements DownloadListener {

    @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
    }

    public NoOpDownloadListener(int mode) {
    }
}
