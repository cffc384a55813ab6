/*
 * Caches the views of one saved-status gallery card so an adapter can fill in the name, thumbnail
 * and play marker and attach the download, delete and share handlers on each bind.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder for the saved-statuses gallery (gallery_card_row_statussaver). */
public final class SavedStatusViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    /**
     * Kept as a plain View, so callers can toggle or click it but cannot set an image on it
     * without a cast.
     */
    public View playIcon;
    public ImageView imageView;
    public View downloadButton;
    public View deleteButton;
    public View shareButton;

    public SavedStatusViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.galleryFileName);
        playIcon = view.findViewById(R.id.galleryPlayIcon);
        imageView = view.findViewById(R.id.galleryImageView);
        downloadButton = view.findViewById(R.id.galleryDownload);
        deleteButton = view.findViewById(R.id.galleryDelete);
        shareButton = view.findViewById(R.id.galleryShare);
    }
}
