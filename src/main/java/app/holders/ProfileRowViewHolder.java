/*
 * Binds the six views of one profile search row once, when the row is inflated, so the adapter
 * that fills rows can set text and images and attach the tap handler without repeated lookups.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One user row of the bulk downloader search (profile_row_bulk_downloader_layout).
 */
public final class ProfileRowViewHolder extends RecyclerView.ViewHolder {

    public ImageView profileImage;
    public TextView fullName;
    public TextView username;
    public ImageView verifiedIcon;
    public ImageView privateIcon;
    public View clickTarget;

    public ProfileRowViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the layout has no view with that id, so any of these
        // fields can be null if the layout changes.
        profileImage = itemView.findViewById(R.id.profileRowImage);
        fullName = itemView.findViewById(R.id.profileRowFullName);
        username = itemView.findViewById(R.id.profileRowUsername);
        verifiedIcon = itemView.findViewById(R.id.profileRowVerified);
        privateIcon = itemView.findViewById(R.id.profileRowPrivate);
        clickTarget = itemView.findViewById(R.id.profileRowClick);
    }
}
