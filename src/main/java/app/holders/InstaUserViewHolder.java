/*
 * Holds the views of one Instagram user row in a RecyclerView, found once when the row is created
 * so each later bind only sets their contents.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InstaUserViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row's click target: UserStoryAdapter gives it a new StoryItemClickListener for the row's
     * position on every bind.
     */
    public LinearLayout itemLayout;
    public CircleImageView thumbnail;
    public TextView fullName;
    public TextView username;

    public InstaUserViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the row layout gives that id to a view of another
        // type.
        this.itemLayout = (LinearLayout) itemView.findViewById(R.id.rec_item_relativelative_layot);
        thumbnail = (CircleImageView) itemView.findViewById(R.id.story_item_imgview);
        username = (TextView) itemView.findViewById(R.id.rec_item_username);
        fullName = (TextView) itemView.findViewById(R.id.rec_user_fullname);
    }
}
