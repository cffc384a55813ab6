/*
 * Runs from the confirm dialog of a status gallery row; clickListener supplies the
 * ContentListAdapter and the row position captured when the row was bound.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.DialogInterface;
import android.widget.Toast;

import app.callbacks.ContentListAdapter;
import app.media.MediaSaver;

import java.io.File;

/** Positive button of the gallery's delete dialog: deletes the file, drops its row and re-scans the path. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StoryItemClickListener clickListener;
    public final File file;
    public final String path;

    public DeleteConfirmListener(StoryItemClickListener clickListener, File file, String path) {
        this.clickListener = clickListener;
        this.file = file;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ContentListAdapter adapter = (ContentListAdapter) clickListener.adapter;
        // A failed delete changes nothing and shows no message.
        if (file.delete()) {
            // position must still index the same row, since it was captured before the dialog
            // opened.
            adapter.items.remove(clickListener.position);
            // notifyDataSetChanged rebinds every row, so the rows after the removed one move up by
            // one.
            adapter.notifyDataSetChanged();
            MediaSaver.download(adapter.context, path, false);
            Toast.makeText(adapter.context, adapter.context.getString(R.string.file_del), Toast.LENGTH_SHORT).show();
        }
    }
}
