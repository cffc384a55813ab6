/*
 * Handles taps on a song row's play button. If the adapter holds a loaded interstitial ad, it
 * shows the ad and leaves later handling to an AdDismissCallback built with this listener and the
 * view. Otherwise it asks the adapter's songActionListener to toggle playback of this song.
 */
package app.holders;

import android.app.Activity;
import android.view.View;

import com.evtara.allinonevideodownloader.models.SongInfo;

public final class SongClickListener implements View.OnClickListener {
    public final SongsAdapter adapter;
    public final SongViewHolder holder;
    public final SongInfo song;
    public final int position;

    public SongClickListener(SongsAdapter songsAdapter, SongViewHolder songViewHolder, SongInfo songInfo, int i) {
        this.adapter = songsAdapter;
        this.holder = songViewHolder;
        this.song = songInfo;
        this.position = i;
    }

    @Override
    public void onClick(View view) {

        if (adapter.interstitialAd != null) {
            // The adapter's context must be an Activity or this cast throws; the dismiss callback
            // is set only after show is called.
            adapter.interstitialAd.show((Activity) adapter.context);
            adapter.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, view));
        } else if (adapter.songActionListener != null) {
            adapter.songActionListener.togglePlayback(holder.playButton, song);
        }
    }


}
