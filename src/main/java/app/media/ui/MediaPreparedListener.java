package app.media.ui;

import android.media.MediaPlayer;
import android.util.Log;

import app.download.tasks.TaskRunnable;
import app.downloader.callbacks.DownloadCallbackHandler;

import com.universalvideoview.UniversalVideoView;

/**
 * Prepared callback shared by two players. taskType 0 expects a TaskRunnable target; any other
 * value expects a UniversalVideoView.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int taskType;

    public final Object target;

    public MediaPreparedListener(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mp2) {
        switch (taskType) {
            case 0:
                // Playback starts before the bar's range is set to the duration in milliseconds.
                // This lets DispatchRunnable case 1 pass the current position straight to
                // setProgress.
                mp2.start();
                ((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).progressBar.setProgress(0);
                ((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).progressBar.setMax(((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).player.getDuration());
                Log.d("Prog", "run: "+((PlayerScreen) ((DownloadCallbackHandler) ((TaskRunnable) (this.target)).owner).target).player.getDuration());
                break;
            default:
                ((UniversalVideoView)this.target).CoB = 2;
                ((UniversalVideoView)this.target).PRn = true;
                ((UniversalVideoView)this.target).prN = true;
                // NuU and NUI may both be unset, so each use is null-checked.
                if (((UniversalVideoView)this.target).NuU != null) {
                    ((UniversalVideoView)this.target).NuU.PrN.sendEmptyMessage(4);
                }
                if (((UniversalVideoView)this.target).NUI != null) {
                    ((UniversalVideoView)this.target).NUI.onPrepared(((UniversalVideoView)this.target).COZ);
                }
                if (((UniversalVideoView)this.target).NuU != null) {
                    ((UniversalVideoView)this.target).NuU.setEnabled(true);
                }
                ((UniversalVideoView)this.target).NuE = mp2.getVideoWidth();
                ((UniversalVideoView)this.target).nUR = mp2.getVideoHeight();

                // A nonzero saved position is applied before playback starts. Zero means there is
                // no pending seek.
                int seekToPosition2 = ((UniversalVideoView)this.target).pRn;
                if (seekToPosition2 != 0) {
                    ((UniversalVideoView)this.target).AUK(seekToPosition2);
                }
                // A width or height of zero means the video size is not known yet.
                if (((UniversalVideoView)this.target).NuE != 0 && ((UniversalVideoView)this.target).nUR != 0) {
                    ((UniversalVideoView)this.target).getHolder().setFixedSize(((UniversalVideoView)this.target).NuE, ((UniversalVideoView)this.target).nUR);
                    if (((UniversalVideoView)this.target).NUT == ((UniversalVideoView)this.target).NuE && ((UniversalVideoView)this.target).nuY == ((UniversalVideoView)this.target).nUR) {
                        // We didn't actually change the size (it was already at the size
                        // we need), so we won't get a "surface changed" callback, so
                        // start the video here instead of in the callback.
                        if (((UniversalVideoView)this.target).cOC == 3) {
                            ((UniversalVideoView)this.target).coU();
                            if (((UniversalVideoView)this.target).NuU != null) {
                                ((UniversalVideoView)this.target).NuU.AuN();
                            }
                        } else if (!((UniversalVideoView)this.target).aUx()
                                && (seekToPosition2 != 0 || ((UniversalVideoView)this.target).getCurrentPosition() > 0)) {

                            if (((UniversalVideoView)this.target).NuU != null) {
                                ((UniversalVideoView)this.target).NuU.aUM(0);
                            }
                        }
                    }
                } else {
                    // We don't know the video size yet, but should start anyway.
                    // The video size might be reported to us later.
                    if (((UniversalVideoView)this.target).cOC == 3) {
                        ((UniversalVideoView)this.target).coU();
                    }
                }
                break;
        }
    }
}
