/*
 * Click listener for a choice dialog. On a tap it dismisses the dialog, hides the shared loading
 * indicator through DownloadVideosMain, and starts one of three web-view activities, passing the
 * video URL under the "myvidurl" extra. Mode 0 opens method 7, mode 1 opens method 3, and any
 * other value opens method 6; apart from the target class, the three branches run the same steps.
 */
package app.download;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

public final class DownloadOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final String videoUrl;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                // The dialog goes away before the loading indicator is cleared and the next
                // activity is launched.
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + videoUrl);
                DownloadVideosMain.hideLoading();
                // DownloadVideosMain.context must be set before any click, because startActivity
                // is called on it.
                intent = new Intent(DownloadVideosMain.context, TikTokDownloadCloudBypassWebview_method_7.class);
                intent.putExtra("myvidurl", videoUrl);
                // Android requires Intent.FLAG_ACTIVITY_NEW_TASK when
                // startActivity is called from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.context.startActivity(intent);
                return;
            case 1:
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + videoUrl);
                DownloadVideosMain.hideLoading();
                // Same steps as mode 0; only the activity class differs.
                intent = new Intent(DownloadVideosMain.context, TikTokDownloadCloudBypassWebview_method_3.class);
                intent.putExtra("myvidurl", videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.context.startActivity(intent);
                return;
            default:
                dialog.dismiss();
                System.out.println("wojfdjhfdjh myfgsdyfsfus=" + videoUrl);
                DownloadVideosMain.hideLoading();
                // Every mode not handled above, including negative values, opens this activity.
                intent = new Intent(DownloadVideosMain.context, TikTokDownloadCloudBypassWebview_method_6.class);
                intent.putExtra("myvidurl", videoUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                DownloadVideosMain.context.startActivity(intent);
                return;
        }
    }

    /**
     * The argument order is dialog, URL, then mode, which differs from the field order.
     */
    public DownloadOptionClickListener(Dialog dialog, String str, int i) {
        mode = i;
        this.dialog = dialog;
        videoUrl = str;
    }
}
