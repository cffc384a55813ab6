package app.media.ui;

import android.view.View;

/** Holds a view that DispatchRunnable 3 shows later. */
public class DeferredViewHolder {
    public View hiddenView;
}
