/*
 * Click handler whose type selects the adapter. Type 0 opens a cancelable dialog about deleting
 * the file behind a ContentListAdapter entry, passing it to DeleteConfirmListener on yes and to
 * DialogClickListener mode 1 on no. Any other type forwards the position, and the ModelUsrTray at
 * that position in a UserStoryAdapter, to that adapter's listener.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ContentListAdapter;
import androidx.appcompat.app.AlertDialog;

import com.evtara.allinonevideodownloader.models.StatusSaverGalleryModel;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;

import java.io.File;

public final class StoryItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    /**
     * Captured when the listener was created and used at click time to index the adapter's list,
     * so it must still be in range then.
     */
    public final int position;

    public StoryItemClickListener(RecyclerView.Adapter adapter, int pos, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
          default:
            RecyclerView.Adapter clickedAdapter = this.adapter;
            int pos = this.position;
            System.out.println("response1122ff334455:   workingggg");
            UserStoryAdapter storyAdapter = (UserStoryAdapter) clickedAdapter;
            // The entry is cast to ModelUsrTray, so the UserStoryAdapter list must hold that type.
            storyAdapter.listener.onclickUserStoryListeItem(pos, (ModelUsrTray) storyAdapter.stories.get(pos));
          return;

          case 0:
            ContentListAdapter contentListAdapter = (ContentListAdapter) this.adapter;
            int pos2 = this.position;
            // Only the file object and its path are prepared here. Deletion is left to
            // DeleteConfirmListener, which gets them and acts on the yes button.
            String filePath = ((StatusSaverGalleryModel) contentListAdapter.items.get(pos2)).getPath();
            File fileToDelete = new File(filePath);
            AlertDialog.Builder builder = new AlertDialog.Builder(contentListAdapter.context);
            builder.setTitle(R.string.del_tit);
            builder.setMessage(R.string.are_sure_del);
            // A back press dismisses the dialog without calling either button listener, so nothing
            // is deleted.
            builder.setCancelable(true);
            DeleteConfirmListener confirmListener = new DeleteConfirmListener(this, fileToDelete, filePath);
            builder.setPositiveButton(R.string.yyy, confirmListener);
            builder.setNegativeButton(R.string.nn, new DialogClickListener(this, 1));
            builder.create().show();
          return;  
        }
    }
}
