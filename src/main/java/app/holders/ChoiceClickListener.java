/*
 * Handles a choice from a gallery file's menu dialog: which 0 opens the file, 1 asks to confirm
 * deletion, and any other index shares it. The adapter behind clickListener supplies the context,
 * and its item is the File acted on. mode picks the player or the image screen, and the share MIME
 * type.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;

import java.io.File;

/**
 * The open / delete / share menu of a gallery file; mode 0 is a video, 1 an image.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final MediaItemClickListener clickListener;
    public final String[] items;
    public final int mode;

    public ChoiceClickListener(MediaItemClickListener clickListener, String[] items, int mode) {
        this.clickListener = clickListener;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // clickListener.adapter must be a GalleryAdapter and its item a File, or these casts
        // throw.
        Context context = ((GalleryAdapter) clickListener.adapter).context;
        File file = (File) clickListener.item;
        switch (which) {
            case 0:
                if (mode == 0) {
                    context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                } else {
                    context.startActivity(new Intent(context, FullImageActivity.class).putExtra("myimgfile", file.getAbsolutePath()));
                }
                return;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.are_sure_del);
                // The yes button gets the tapped item wrapped for DialogClickListener mode 4; the
                // no button gets mode 1.
                builder.setPositiveButton(R.string.yes, new DialogClickListener(new GalleryItemHolder(clickListener), 4));
                builder.setNegativeButton(R.string.btn_no, new DialogClickListener(this, 1));
                builder.show();
                return;
            default:
                // The authority, package name plus .provider, must match the manifest's
                // FileProvider, and the file must lie under its configured paths, or getUriForFile
                // throws.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                Intent share = new Intent(Intent.ACTION_SEND).setType(mode == 0 ? "video/*" : "image/*");
                share.putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // No app-open ad when coming back from the chooser; ads are allowed again a little later.
                ((MainActivity) context).setPerm(true);
                // items[2] is the chooser title, so the menu needs at least three entries.
                context.startActivity(Intent.createChooser(share, items[2]));
                // After 5000 ms, a video runs PermissionResetRunnable and an image runs
                // PermissionRevokeRunnable.
                new Handler(Looper.getMainLooper()).postDelayed(mode == 0 ? new PermissionResetRunnable(this, 0) : new PermissionRevokeRunnable(this, 0), 5000);
        }
    }
}
