/*
 * Caches the views of one story grid cell (the cell layout, the story image, the video view and
 * the download button) for an adapter to fill and wire up on each bind.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declared final, so adapters use it as is instead of subclassing it.
 */
public final class StoryGridViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout storyLayout;
    public ImageView downloadButton;
    public ImageView storyImage;
    public ImageView videoView;

    /**
     * tvUserName and clickLayout are looked up but not stored, so callers can reach only the four
     * fields.
     */
    public StoryGridViewHolder(View root){
        super(root);
        TextView tvUserName;
        LinearLayout clickLayout;
        // Each lookup searches under root, so every holder refers only to views inside its own
        // cell.
        storyLayout=root.findViewById(R.id.relativinstastoryplace);
        tvUserName=root.findViewById(R.id.profileUserName);
        storyImage=root.findViewById(R.id.storyimgview);
        videoView=root.findViewById(R.id.storyVIDview);
        downloadButton=root.findViewById(R.id.downloadID);
        clickLayout=root.findViewById(R.id.linlayoutclickinsta);
    }

}
