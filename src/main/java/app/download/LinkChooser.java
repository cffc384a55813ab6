package app.download;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.core.DialogClickListener;

import extraction.ExtractorClient;

import items.MediaItem;

import java.util.ArrayList;

/**
 * Hears parsed qualities or subtitles. Several choices open a list of labels through
 * core/DialogClickListener mode 3; a single one is saved at once.
 */
public final class LinkChooser implements ExtractorClient {
    public final Context context;

    public LinkChooser(Context context) {
        this.context = context;
    }

    @Override
    public final void onExtractionFailed() {
        Toast.makeText(context, context.getString(R.string.somthing), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLinksFound(ArrayList list, boolean multiple) {
        if (list.isEmpty()) {
            onExtractionFailed();
            return;
        }
        if (!multiple) {
            onItemSelected((MediaItem) list.get(0));
            return;
        }
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((MediaItem) list.get(i)).label;
        }
        new AlertDialog.Builder(context).setTitle(R.string.choose).setItems(labels, new DialogClickListener(this, list, 3)).show();
    }

    /** Saves the picked link, keeping the extension its URL shows (.mp4 when it shows none). */
    public final void onItemSelected(MediaItem item) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(item.url);
        DownloadHelper.startDownload(context, item.url, "Video_" + System.currentTimeMillis(), ext.isEmpty() ? ".mp4" : "." + ext);
    }
}
