/*
 * Acts on one status file by mode: it opens the file in the video player or the image screen,
 * saves a copy to the device's Download folder, or shares it. The file's name decides video or
 * image, both for opening and for the share type. On API 30 and above, the model supplies the path
 * used for saving.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.callbacks.ContentListAdapter;
import app.media.MediaSaver;

import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;
import com.evtara.allinonevideodownloader.models.StatusSaverGalleryModel;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/** Gallery row actions: mode 0 opens the file, 1 saves it to AIO_Status_Saver, 2 shares it. */
public final class GalleryItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ContentListAdapter adapter;
    public final StatusSaverGalleryModel model;
    public final File file;

    public GalleryItemClickListener(ContentListAdapter adapter, StatusSaverGalleryModel model, File file) {
        // The three-argument form takes the model before the file and always builds mode 0.
        this(adapter, file, model, 0);
    }

    public GalleryItemClickListener(ContentListAdapter adapter, File file, StatusSaverGalleryModel model, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.model = model;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.context;
        // The test ignores case, so Clip.MP4 counts as a video, while any other name, even
        // Clip.mkv, is treated as an image.
        boolean isVideo = file.getName().toLowerCase().endsWith(".mp4") || file.getName().toLowerCase().endsWith(".webm");
        switch (mode) {
            case 0:
                if (isVideo) {
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                } else {
                    context.startActivity(new Intent(context, FullImageActivity.class).putExtra("myimgfile", file.getAbsolutePath()));
                }
                return;
            case 1:
                String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                try {
                    // From API 30, the copy goes through MediaSaver with the model's path; older
                    // versions copy the file itself with commons-io.
                    if (Build.VERSION.SDK_INT >= 30) {
                        MediaSaver.saveToDownloads(context, model.getPath());
                    } else {
                        FileUtils.copyFileToDirectory(file, new File(folderPath));
                    }
                    // The message always names folderPath plus the file name, whichever branch did
                    // the copy.
                    Toast.makeText(context, context.getString(R.string.saved_to) + folderPath + file.getName(), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // A failed copy only logs the stack trace, and no message is shown.
                    e.printStackTrace();
                }
                return;
            default:
                // getUriForFile throws if the authority or the file's location is not covered by
                // the app's FileProvider setup.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(isVideo ? "video/*" : "image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share_arr)));
        }
    }
}
