/*
 * Feeds a RecyclerView with SongInfo rows. Each bind shows the part of the song name after its
 * third underscore and attaches a SongClickListener to play and a MediaItemClickListener to
 * delete. An interstitial ad load is started from the constructor, and the play handler checks
 * interstitialAd for null before deciding whether to show an ad.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.InterstitialLoadCallback;
import app.downloader.callbacks.DownloadCallbackHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evtara.allinonevideodownloader.models.SongInfo;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public final class SongsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, not copied, and its elements are cast to SongInfo;
     * deletion handlers remove entries from it directly.
     */
    public ArrayList songs;
    public Context context;
    public DownloadCallbackHandler songActionListener;
    /**
     * Stays null until something assigns a loaded ad; while it is null, play taps go straight to
     * playback.
     */
    public InterstitialAd interstitialAd = null;


    public SongsAdapter(Context context, ArrayList objects) {
        new ArrayList<>();
        this.context = context;
        this.songs = objects;
        // Context must be non-null here because the ad request reads resources from it.
        loadInterstitialAd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_songs, parent, false);


        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SongViewHolder viewHolder = (SongViewHolder) holder;

        final SongInfo song = (SongInfo) songs.get(position);
        try {
            // Example: for "a_b_c_Title.mp3" the third "_" is at index 5, so both views show
            // "Title.mp3". With fewer than three underscores ordinalIndexOf returns -1 and the
            // whole name is shown; a null name throws, and the catch shows "no name".
            int length = ((SongInfo) songs.get(position)).getSongname().length();
            int occur = StringUtils.ordinalIndexOf(((SongInfo) songs.get(position)).getSongname(), "_", 3);
            ((SongViewHolder) holder).songName.setText(((SongInfo) songs.get(position)).getSongname().substring(occur + 1, length));
            ((SongViewHolder) holder).artistName.setText(((SongInfo) songs.get(position)).getSongname().substring(occur + 1, length));
        } catch (Exception e) {
            ((SongViewHolder) holder).songName.setText("no name");
            ((SongViewHolder) holder).artistName.setText("no name");
        }

        // New listeners are made on every bind with the current position captured, so rows removed
        // from the list need a notifyDataSetChanged to refresh those positions.
        viewHolder.playButton.setOnClickListener((new SongClickListener(this, viewHolder, song, position)));

        viewHolder.deleteButton.setOnClickListener(new MediaItemClickListener(this, song, position,2));

    }

    @Override
    public int getItemCount() {
        // Must agree with songs at all times, since removals from the shared list change this
        // count.
        return songs.size();
    }

    public void loadInterstitialAd() {
        Log.d("isAdDelayedToShow", "requesting ad");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the callback is given this adapter and
        // the value 2.
        InterstitialAd.load(context, context.getResources().getString(R.string.AdmobInterstitial), adRequest, new InterstitialLoadCallback(this, 2));

    }
}
