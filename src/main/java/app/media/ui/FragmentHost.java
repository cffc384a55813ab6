/*
 * Holds one fixed fragment reference for code that needs the fragment passed as an object.
 */
package app.media.ui;

import androidx.fragment.app.Fragment;

public final class FragmentHost {
    public final Fragment target;

    public FragmentHost(Fragment target) {
        this.target = target;
    }
}
