/*
 * Runnable that downloads one media URL to the path of a File under a given name. It then hands
 * the webview and the URL list to a MediaDownloadCallback, so the next URL in the list follows.
 * The two cases read the same fields and differ only in the mode passed to the callback and in the
 * labels of the null-check messages. Every field is checked only when run() executes, not at
 * construction.
 */
package app.core;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;

import app.checks.NullChecks;
import app.transfer.MediaDownloadRequest;
import app.transfer.MediaDownloader;

import java.io.File;
import java.util.ArrayList;

public final class DownloadRunnable implements Runnable {
    /**
     * 0 selects the first case; every other value runs the default case.
     */
    public final int mode;
    public final String url;
    public final File file;
    public final String fileName;
    public final FacebookWebviewNew webview;
    /**
     * List shared with the caller and the callback; MediaDownloadCallback removes its first
     * element after each finished download.
     */
    public final ArrayList mediaUrls;

    public DownloadRunnable(String str, File file, String compressedImageFile, FacebookWebviewNew facebookWebviewNew, ArrayList arrayList, int i) {
        this.mode = i;
        this.url = str;
        this.file = file;
        this.fileName = compressedImageFile;
        this.webview = facebookWebviewNew;
        this.mediaUrls = arrayList;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String str = this.url;
                File file = this.file;
                String str2 = this.fileName;
                FacebookWebviewNew webview = this.webview;
                ArrayList list = this.mediaUrls;
                int i = FacebookWebviewNew.DEFAULT_MODE;
                // A null passed to the constructor surfaces here, on whatever thread runs this
                // object, rather than where the runnable was built.
                NullChecks.checkNotNullParameter(str, "$sUrl");
                NullChecks.checkNotNullParameter(file, "$file_v");
                NullChecks.checkNotNullParameter(str2, "$fileName");
                NullChecks.checkNotNullParameter(webview, "this$0");
                NullChecks.checkNotNullParameter(list, "$mediaUrls");
                // The File is reduced to its path string. MediaDownloadRequest receives the URL,
                // that path and the file name in this order.
                String downloadPath = file.toString();
                MediaDownloadRequest downloadRequest = new MediaDownloadRequest(str, downloadPath, str2);
                MediaDownloader downloadManager = new MediaDownloader(downloadRequest);
                // The same webview and list go to the callback, which starts the next download
                // when this one completes.
                MediaDownloadCallback callback = new MediaDownloadCallback(webview, list, 0);
                downloadManager.start(callback);
                return;
            // Every mode other than 0 lands here. It repeats the steps above, except that it
            // passes 1 to the callback and labels the file check "$file_i".
            default:
                String str3 = this.url;
                File file2 = this.file;
                String str4 = this.fileName;
                FacebookWebviewNew webview2 = this.webview;
                ArrayList list2 = this.mediaUrls;
                int i2 = FacebookWebviewNew.DEFAULT_MODE;
                NullChecks.checkNotNullParameter(str3, "$sUrl");
                NullChecks.checkNotNullParameter(file2, "$file_i");
                NullChecks.checkNotNullParameter(str4, "$fileName");
                NullChecks.checkNotNullParameter(webview2, "this$0");
                NullChecks.checkNotNullParameter(list2, "$mediaUrls");
                String downloadPath2 = file2.toString();
                MediaDownloadRequest downloadRequest2 = new MediaDownloadRequest(str3, downloadPath2, str4);
                MediaDownloader downloadManager2 = new MediaDownloader(downloadRequest2);
                MediaDownloadCallback callback2 = new MediaDownloadCallback(webview2, list2, 1);
                downloadManager2.start(callback2);
        }
    }
}
