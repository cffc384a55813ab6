/*
 * Holds the views of one story row, looked up once when the row is built so binding code can reach
 * them as fields.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {

    public ImageView downloadButton;
    public ImageView storyImage;
    public RelativeLayout storyContainer;
    public ImageView storyVideoImage;
    public LinearLayout storyClickLayout;

    public StoryViewHolder(View inflate) {
        super(inflate);
        // Each lookup searches the inflated row, and findViewById returns null when the row lacks
        // that id, so any field can be null.
        RelativeLayout relativinstastoryplace = (RelativeLayout) inflate.findViewById(R.id.relativinstastoryplace);
        this.storyContainer = relativinstastoryplace;
        TextView textView = (TextView) inflate.findViewById(R.id.profileUserName);
        this.storyImage = (ImageView) inflate.findViewById(R.id.storyimgview);
        this.storyVideoImage = (ImageView) inflate.findViewById(R.id.storyVIDview);
        // The fields are public and non-final, so binding code can read or replace them after
        // construction.
        this.downloadButton = (ImageView) inflate.findViewById(R.id.downloadID);
        this.storyClickLayout = (LinearLayout) inflate.findViewById(R.id.linlayoutclickinsta);
    }

}
