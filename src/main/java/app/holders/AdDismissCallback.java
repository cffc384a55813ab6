/*
 * Resumes song playback after a full-screen ad closes. The next interstitial is requested first.
 * Then the owner's song is toggled through the adapter's handler, using the holder's play button.
 */
package app.holders;

import android.view.View;

import app.downloader.callbacks.DownloadCallbackHandler;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final SongClickListener owner;
    public final View view;

    public AdDismissCallback(SongClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Runs before the null check, so a new interstitial is requested even when no handler is
        // set.
        this.owner.adapter.loadInterstitialAd();
        DownloadCallbackHandler handler = this.owner.adapter.songActionListener;
        if (handler != null) {
            handler.togglePlayback(this.owner.holder.playButton, this.owner.song);
        }
        super.onAdDismissedFullScreenContent();
    }
}
