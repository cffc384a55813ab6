/*
 * One click handler is shared by several adapters, and the int type decides how the adapter and
 * item are cast and what the click does. Type 0 opens a user profile from BulkUserAdapter. Types 1
 * and 2 start a download through DownloadHelper for a Video or a Format held by a
 * VideoListAdapter. Any other type treats the item as a story entry of a StoryAdapter and saves
 * it, unless an interstitial ad is loaded, in which case the ad is shown instead. Each type must
 * be paired with the matching adapter and item classes, or the casts throw ClassCastException.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdDismissCallback2;
import app.download.DownloadHelper;
import app.media.MediaSaver;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evtara.allinonevideodownloader.activities.BulkDownloaderProfileActivity;
import com.evtara.allinonevideodownloader.models.DlApismodels.Format;
import com.evtara.allinonevideodownloader.models.DlApismodels.Video;
import com.evtara.allinonevideodownloader.models.WAStoryModel;
import com.evtara.allinonevideodownloader.models.bulkdownloader.UserUser;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Typed as Object because its real class depends on type: UserUser, Video, Format or
     * WAStoryModel.
     */
    public final Object item;

    public DownloadClickListener(RecyclerView.Adapter adapter, Object obj, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BulkUserAdapter bulkUserAdapter = (BulkUserAdapter) this.adapter;
                UserUser userUser = (UserUser) this.item;
                bulkUserAdapter.context.startActivity(new Intent(bulkUserAdapter.context, BulkDownloaderProfileActivity.class).putExtra("username", userUser.username).putExtra("pkid", userUser.pk));
                return;
            case 1:
                VideoListAdapter videoListAdapter = (VideoListAdapter) this.adapter;
                Video video = (Video) this.item;
                // An extension of "com" or "" is saved as ".mp4". For example, prefix "yt", title
                // "clip" and extension "" give the name "yt_clip" with ".mp4". Any other
                // extension, "gif" included, is used with a leading dot, so "webm" becomes
                // ".webm". getEXT must not return null, since equals is called on it.
                if (video.getEXT().equals("com") || video.getEXT().equals("")) {
                    DownloadHelper.startDownload(videoListAdapter.context, video.getURL(), videoListAdapter.prefix + "_" + video.getTitle(), ".mp4");
                    return;
                } else if (video.getEXT().equals("gif")) {
                    DownloadHelper.startDownload(videoListAdapter.context, video.getURL(), videoListAdapter.prefix + "_" + video.getTitle(), "." + video.getEXT());
                    return;
                } else {
                    DownloadHelper.startDownload(videoListAdapter.context, video.getURL(), videoListAdapter.prefix + "_" + video.getTitle(), "." + video.getEXT());
                    return;
                }
            case 2:
                VideoListAdapter formatAdapter = (VideoListAdapter) this.adapter;
                Format format = (Format) this.item;
                // Uses the same extension mapping as type 1, but the name is the prefix, "_" and
                // the current time in milliseconds instead of a title. Formats tapped in different
                // milliseconds therefore get different names.
                if (format.getEXT().equals("com") || format.getEXT().equals("")) {
                    DownloadHelper.startDownload(formatAdapter.context, format.getURL(), formatAdapter.prefix + "_" + System.currentTimeMillis(), ".mp4");
                } else if (format.getEXT().equals("gif")) {
                    DownloadHelper.startDownload(formatAdapter.context, format.getURL(), formatAdapter.prefix + "_" + System.currentTimeMillis(), "." + format.getEXT());
                } else {
                    DownloadHelper.startDownload(formatAdapter.context, format.getURL(), formatAdapter.prefix + "_" + System.currentTimeMillis(), "." + format.getEXT());
                }
                return;
            default:
                StoryAdapter storyAdapter = (StoryAdapter) this.adapter;
                WAStoryModel story = (WAStoryModel) this.item;
                InterstitialAd interstitialAd = storyAdapter.interstitialAd;
                // With an ad loaded, this tap only shows the ad and registers AdDismissCallback2
                // in mode 2 around this listener. Nothing is saved on this tap.
                if (interstitialAd != null) {
                    interstitialAd.show((Activity) storyAdapter.context);
                    ((StoryAdapter) this.adapter).interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(this, 2));
                    return;
                }
                // Makes sure the save folder exists before either branch below writes or reports a
                // path in it.
                storyAdapter.createSaveFolder();
                String path = story.getPath();
                System.out.println("mypath is 0 " + path);
                // On API 30 and up this string only builds the toast text, because the write goes
                // through MediaSaver.saveToDownloads. Below 30 it is the copy destination.
                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                // From API 30 the stored path is treated as a Uri string and passed to MediaSaver.
                // Below that it is treated as a plain file path.
                if (Build.VERSION.SDK_INT >= 30) {
					Uri uri = Uri.parse(path);
					try {
						MediaSaver.saveToDownloads(((StoryAdapter) this.adapter).context, uri.toString());
					Context context = ((StoryAdapter) this.adapter).context;
					StringBuilder sb = new StringBuilder();
					sb.append(((StoryAdapter) this.adapter).context.getString(R.string.saved_to));
					sb.append(folderPath);
					sb.append(story.getFilename());
					// The toast appears only if the save call returned without throwing. A failure
					// is printed and the user sees no message.
					Toast.makeText(context, sb.toString(), Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// copyFileToDirectory places the file in folderPath under the same name as the
					// source file.
					File file = new File(path);
					File file2 = new File(folderPath);
					try {
						FileUtils.copyFileToDirectory(file, file2);
					Context context2 = ((StoryAdapter) this.adapter).context;
					StringBuilder sb2 = new StringBuilder();
					sb2.append(((StoryAdapter) this.adapter).context.getString(R.string.saved_to));
					sb2.append(folderPath);
					sb2.append(story.getFilename());
					Toast.makeText(context2, sb2.toString(), Toast.LENGTH_LONG).show();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
                return;
        }
    }
}
