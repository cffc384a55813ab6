/*
 * Holds one row of a website list. It looks up the thumbnail, title and status views once, in the
 * constructor, so later code can use the fields without searching the row again.
 */
package app.callbacks;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WebsiteViewHolder extends RecyclerView.ViewHolder {
    public final ImageView statusView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public WebsiteViewHolder(View view) {
        super(view);
        // findViewById returns null when the row layout has no view with that id, and the field
        // then stays null.
        this.thumbnailView = (ImageView)view.findViewById(R.id.img_RecDisplayAllWebsites);
        this.titleView = (TextView)view.findViewById(R.id.txtview_RecDisplayAllWebsites);
        this.statusView = (ImageView)view.findViewById(R.id.statusimg);
    }
}
