// Stand-in for UniversalVideoView: a VideoView (plays the file it is given) with the library's state fields.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    public int CoB, NuE, nUR, pRn, NUT, nuY, cOC;
    public boolean PRn, prN;
    public MediaPlayer COZ;
    public MediaPlayer.OnPreparedListener NUI;
    public UniversalMediaController NuU;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void coU() {
        cOC = 3;
        start();
    }

    public boolean aUx() {
        return isPlaying();
    }

    public void AUK(int msec) {
        seekTo(msec);
    }
}
