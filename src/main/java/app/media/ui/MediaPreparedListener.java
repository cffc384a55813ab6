/*
 * Handles MediaPlayer's prepared callback for two kinds of target chosen by taskType. With 0, it
 * starts playback and sizes a PlayerScreen's progress bar to the media duration, reaching the
 * screen through a TaskRunnable's owner DownloadCallbackHandler. Any other value runs
 * UniversalVideoView's prepared logic: it marks the view, allows pause and seek, notifies the
 * controller and listener, applies a pending seek and starts playback when targetState asks for
 * it.
 */
package app.media.ui;

import android.media.MediaPlayer;
import android.util.Log;

import app.download.tasks.TaskRunnable;
import app.downloader.callbacks.DownloadCallbackHandler;

import com.universalvideoview.UniversalVideoView;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * 0 selects the PlayerScreen branch; every other value treats target as a UniversalVideoView.
     */
    public final int taskType;

    public final Object target;

    public MediaPreparedListener(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (taskType) {
            case 0:
                // Progress resets to 0 and the maximum becomes getDuration() in milliseconds, so
                // later updates from getCurrentPosition use the same scale.
                mp.start();
                ((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).progressBar.setProgress(0);
                ((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).progressBar.setMax(((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).player.getDuration());
                Log.d("Prog", "run: "+((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).player.getDuration());
                break;
            // Marks the view with state 2 and enables pause and seek before any listener hears
            // about the prepare.
            default:
                ((UniversalVideoView)this.target).currentState = 2;
                ((UniversalVideoView)this.target).canPause = true;
                ((UniversalVideoView)this.target).canSeek = true;
                // mediaController and onPreparedListener may both be unset, so each use is null-checked.
                if (((UniversalVideoView)this.target).mediaController != null) {
                    ((UniversalVideoView)this.target).mediaController.handler.sendEmptyMessage(4);
                }
                if (((UniversalVideoView)this.target).onPreparedListener != null) {
                    ((UniversalVideoView)this.target).onPreparedListener.onPrepared(((UniversalVideoView)this.target).mediaPlayer);
                }
                if (((UniversalVideoView)this.target).mediaController != null) {
                    ((UniversalVideoView)this.target).mediaController.setEnabled(true);
                }
                ((UniversalVideoView)this.target).videoWidth = mp.getVideoWidth();
                ((UniversalVideoView)this.target).videoHeight = mp.getVideoHeight();

                // A stored seek position of 0 means no pending seek; any other value is applied
                // before playback may start.
                int seekToPosition = ((UniversalVideoView)this.target).seekWhenPrepared;
                if (seekToPosition != 0) {
                    ((UniversalVideoView)this.target).seekTo(seekToPosition);
                }
                // A zero width or height means the size is not reported yet, which the else branch
                // handles.
                if (((UniversalVideoView)this.target).videoWidth != 0 && ((UniversalVideoView)this.target).videoHeight != 0) {
                    ((UniversalVideoView)this.target).getHolder().setFixedSize(((UniversalVideoView)this.target).videoWidth, ((UniversalVideoView)this.target).videoHeight);
                    if (((UniversalVideoView)this.target).surfaceWidth == ((UniversalVideoView)this.target).videoWidth && ((UniversalVideoView)this.target).surfaceHeight == ((UniversalVideoView)this.target).videoHeight) {
                        // We didn't actually change the size (it was already at the size
                        // we need), so we won't get a "surface changed" callback, so
                        // start the video here instead of in the callback.
                        if (((UniversalVideoView)this.target).targetState == 3) {
                            ((UniversalVideoView)this.target).start();
                            if (((UniversalVideoView)this.target).mediaController != null) {
                                ((UniversalVideoView)this.target).mediaController.show();
                            }
                        } else if (!((UniversalVideoView)this.target).isPlaying()
                                && (seekToPosition != 0 || ((UniversalVideoView)this.target).getCurrentPosition() > 0)) {

                            // Not playing but past the start, through a pending seek or a current
                            // position: the controller is shown with argument 0 instead of the
                            // plain show().
                            if (((UniversalVideoView)this.target).mediaController != null) {
                                ((UniversalVideoView)this.target).mediaController.show(0);
                            }
                        }
                    }
                } else {
                    // We don't know the video size yet, but should start anyway.
                    // The video size might be reported to us later.
                    if (((UniversalVideoView)this.target).targetState == 3) {
                        ((UniversalVideoView)this.target).start();
                    }
                }
                break;
        }
    }
}
