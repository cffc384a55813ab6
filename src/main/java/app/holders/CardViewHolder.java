/*
 * Holds the views of one status card row. They are looked up once in the constructor, so
 * StoryAdapter's binding can reuse them without searching the layout again.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView nameText;
    public ImageView playButton;
    /**
     * The tap target of the card; StoryAdapter attaches a DownloadClickListener to it.
     */
    public LinearLayout clickLayout;

    public CardViewHolder(View view){
        super(view);
        nameText=view.findViewById(R.id.profileUserName);
        imageView=view.findViewById(R.id.mainImageView);
        playButton=view.findViewById(R.id.playButtonImage);
        clickLayout=view.findViewById(R.id.linlayoutclick);
    }
}
