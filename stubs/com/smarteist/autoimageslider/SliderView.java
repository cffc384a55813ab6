// Stand-in for the auto image slider: a FrameLayout that shows one child at a time; startAutoCycle moves on every scrollTimeInMillis.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.ui.DispatchRunnable;

public class SliderView extends FrameLayout implements Runnable {
    public Handler handler = new Handler(Looper.getMainLooper());
    public long scrollTimeInMillis = 2000L;
    public int currentPosition;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoCycle() {
        handler.post(new DispatchRunnable(this, 12));
    }

    @Override
    public void run() {
        if (getChildCount() > 0) {
            // This stub steps through its own child views by visibility, unlike the library, which
            // pages through its adapter's items.
            currentPosition = (currentPosition + 1) % getChildCount();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(i == currentPosition ? VISIBLE : GONE);
            }
        }
        handler.postDelayed(this, scrollTimeInMillis);
    }
}
