package app.player;

import android.os.Handler;

import app.media.ui.DispatchRunnable;
import app.media.ui.PlayerScreen;

/**
 * Runs every half second while the screen is shown; during play it shows the overlay and moves
 * the progress bar to the player's position.
 */
public final class ProgressUpdater implements Runnable {
    public final PlayerScreen screen;
    public final Handler handler;

    public ProgressUpdater(PlayerScreen screen, Handler handler) {
        this.screen = screen;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (screen.player != null) {
            handler.post(new DispatchRunnable(screen, 0));
            handler.post(new DispatchRunnable(this, 1));
        }
        handler.postDelayed(this, 500);
    }
}
