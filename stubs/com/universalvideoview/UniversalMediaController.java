// Stand-in for UniversalVideoView: its media controller (show calls only).
package com.universalvideoview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UniversalMediaController extends FrameLayout {
    public Handler handler = new Handler(Looper.getMainLooper());

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Ignores timeout and never hides, whereas the library hides the controller after a nonzero
     * timeout.
     */
    public void show(int timeout) {
        setVisibility(VISIBLE);
    }
}
