/*
 * Holds one gallery tile's image, play icon, tap target and menu anchor, looked up once when the
 * holder is built; a missing id leaves its field null.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One gallery tile: clickView opens the file, itemLayout opens its menu.
 */
public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView playIcon;
    public View clickView;
    public View itemLayout;

    public GalleryViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.gallery_image);
        this.playIcon = view.findViewById(R.id.gallery_play_icon);
        this.clickView = view.findViewById(R.id.gallery_click);
        this.itemLayout = view.findViewById(R.id.gallery_menu);
    }
}
