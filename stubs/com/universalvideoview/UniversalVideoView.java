// Stand-in for UniversalVideoView: a VideoView (plays the file it is given) with the library's state fields.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public int currentState, videoWidth, videoHeight, seekWhenPrepared, surfaceWidth, surfaceHeight, targetState;
    public boolean canPause, canSeek;
    public MediaPlayer mediaPlayer;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public UniversalMediaController mediaController;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        targetState = 3;
        super.start();
    }
}
