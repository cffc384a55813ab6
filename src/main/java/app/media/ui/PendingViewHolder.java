package app.media.ui;

import android.view.View;

/** Holds a view that DispatchRunnable 2 shows later. */
public class PendingViewHolder {
    public View hiddenView;
}
