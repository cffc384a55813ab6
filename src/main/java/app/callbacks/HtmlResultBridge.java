package app.callbacks;

import all.free.video.downloader.video.downloader.R;

import android.webkit.JavascriptInterface;

import com.evtara.allinonevideodownloader.activities.GetTiktokLinkThroughWebview;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import app.checks.NullChecks;
import app.utils.ToastUtils;

public final class HtmlResultBridge {
    public final GetTiktokLinkThroughWebview activity;

    public HtmlResultBridge(GetTiktokLinkThroughWebview getTiktokLinkThroughWebview) {
        this.activity = getTiktokLinkThroughWebview;
    }

    /**
     * Page JavaScript calls this method, and the WebView runs such calls on its own background
     * thread, not on the main thread, so the work is handed to the UI thread.
     */
    @JavascriptInterface
    public void showHTML(String url, String vid_url) {
        this.activity.runOnUiThread(() -> onHtml(url, vid_url));
    }

    public void onHtml(String url, String vid_url) {
        this.activity.progressDialog.dismiss();
        System.out.println("myhtml res uu =" + url);
        System.out.println("myhtml res =" + vid_url);
        // handled makes only the first call act. Later calls only dismiss the progress dialog and
        // print.
        if (!this.activity.handled) {
            this.activity.handled = true;
            // A url without "tiktok" is treated as a failure, and the toast appears only when
            // skipDialogDismiss is false. A null url throws here.
            if (!url.contains("tiktok")) {
                this.activity.progressDialog.dismiss();
                if (!DownloadVideosMain.skipDialogDismiss) {
                    DownloadVideosMain.dialog.dismiss();
                    GetTiktokLinkThroughWebview getTiktokLinkThroughWebview = this.activity;
                    ToastUtils.show(getTiktokLinkThroughWebview, getTiktokLinkThroughWebview.getResources().getString(R.string.somthing));
                }
            } else {
                NullChecks.startDownload(this.activity, vid_url, "Tiktok_" + System.currentTimeMillis(), ".mp4");
            }
            System.out.println("htmlissss vid_url=" + vid_url + " url=" + url);
        }
    }
}
