/*
 * Opens a confirm dialog on long press. Yes passes this listener, wrapped, to DialogClickListener
 * mode 2, and no passes it to mode 1. adapter supplies the dialog's context, and position marks
 * the row.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

/**
 * A long press on a gallery tile asks to delete the file.
 */
public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final GalleryAdapter adapter;
    public final int position;

    public MediaItemLongClickListener(GalleryAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle(R.string.del_tit);
        builder.setMessage(R.string.are_sure_del);
        builder.setPositiveButton(R.string.yyy, new DialogClickListener(new LongPressedItemHolder(this), 2));
        builder.setNegativeButton(R.string.nn, new DialogClickListener(this, 1));
        builder.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
