/*
 * Runs as a repeating poll: each run posts a ProgressUiUpdate built from its fields to the UI
 * thread of the fragment's selected activity, then reschedules itself on the same handler after
 * 3000 ms. It keeps rescheduling unless its callbacks are removed from that handler. When
 * myselectedActivity is null, that update is skipped but the next run is still scheduled.
 */
package app.media.ui;

import android.app.Activity;
import android.os.Handler;

import app.refs.BooleanHolder;

import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;

public final class PeriodicUpdateRunnable implements Runnable {
    public final DownloadMainFragment fragment;
    public final Handler handler;
    public final ArrayList items;
    public final ArrayList otherItems;
    public final BooleanHolder listener;
    public final String sourceUrl;

    @Override
    public final void run() {
        // Read on every run, so a null value skips only that one update.
        Activity activity = this.fragment.myselectedActivity;
        if (activity != null) {
            activity.runOnUiThread(new ProgressUiUpdate(this.fragment, this.items, this.otherItems, this.listener, this.handler, this.sourceUrl));
        }

        // repeat every three seconds
        this.handler.postDelayed(this, 3000L);
    }

    public PeriodicUpdateRunnable(DownloadMainFragment fragment, Handler handler, ArrayList items, ArrayList otherItems, BooleanHolder listener, String sourceUrl) {
        this.fragment = fragment;
        this.handler = handler;
        this.items = items;
        this.otherItems = otherItems;
        this.listener = listener;
        this.sourceUrl = sourceUrl;
    }
}
