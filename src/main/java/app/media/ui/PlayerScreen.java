package app.media.ui;

import android.view.View;
import android.widget.ProgressBar;

import media.MediaFragment;

/**
 * A MediaFragment with a progress bar for its player and an overlay shown while it plays.
 */
public class PlayerScreen extends MediaFragment {
    public ProgressBar progressBar;
    public View overlayView;
}
