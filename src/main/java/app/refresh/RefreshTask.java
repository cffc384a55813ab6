package app.refresh;

import androidx.fragment.app.Fragment;

/**
 * Target of DispatchRunnable 6, posted when a list has been reloaded.
 */
public final class RefreshTask {
    public final Fragment fragment;

    public RefreshTask(Fragment fragment) {
        this.fragment = fragment;
    }
}
