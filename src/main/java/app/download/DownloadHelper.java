/*
 * Forwards a download request unchanged to NullChecks.downloadFile, which picks the folder and
 * queues it.
 */
package app.download;

import android.content.Context;

import app.checks.NullChecks;

public final class DownloadHelper {
    public static void startDownload(Context context, String url, String fileName, String ext) {
        NullChecks.downloadFile(context, url, fileName, ext);
    }
}
