/*
 * Holds the views of one row_songs row, looked up once so SongsAdapter can set the name text and
 * attach the play and delete listeners on each bind.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SongViewHolder extends RecyclerView.ViewHolder {

    public Button playButton;
    public TextView songName;
    public TextView artistName;
    public ImageView deleteButton;

    /**
     * findViewById returns null when the inflated layout lacks an id, which would leave that field
     * null and make binding fail.
     */
    public SongViewHolder(View view) {
        super(view);
        this.songName = (TextView) view.findViewById(R.id.tvSongName);
        this.deleteButton = (ImageView) view.findViewById(R.id.delte_song);
        this.artistName = (TextView) view.findViewById(R.id.tvArtistName);
        this.playButton = (Button) view.findViewById(R.id.btnPlay);
        LinearLayout mLayout = (LinearLayout) view.findViewById(R.id.mLayout);
    }
}
