/*
 * Download listener that works through a list of media URLs one at a time. Each completion drops
 * the head of the list and asks the webview to download the new head. The chain stops when the
 * list is empty.
 */
package app.core;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;

import java.util.ArrayList;

import app.listeners.DownloadListener;

public final class MediaDownloadCallback implements DownloadListener {
    public final int mode;
    public final FacebookWebviewNew webview;
    public final ArrayList mediaUrls;

    public MediaDownloadCallback(FacebookWebviewNew facebookWebviewNew, ArrayList arrayList, int i) {
        this.mode = i;
        this.webview = facebookWebviewNew;
        this.mediaUrls = arrayList;
    }

    /** The finished URL (always the first) leaves the list, and the next one is saved. */
    @Override
    public void onDownloadComplete() {
        // An already empty list makes remove(0) throw IndexOutOfBoundsException.
        this.mediaUrls.remove(0);
        if (!this.mediaUrls.isEmpty()) {
            this.webview.downloadMedia(this.mediaUrls, (String) this.mediaUrls.get(0));
        }
    }
}
