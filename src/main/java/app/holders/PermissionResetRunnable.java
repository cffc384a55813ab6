/*
 * Calls setPerm(false) on the activity behind the adapter reached through its ChoiceClickListener;
 * both type values do the same. The listener's adapter must be a GalleryAdapter whose context is a
 * MainActivity, otherwise the casts throw ClassCastException when run() executes.
 */
package app.holders;

import com.evtara.allinonevideodownloader.activities.MainActivity;

public final class PermissionResetRunnable implements Runnable {
    public final int type;
    public final ChoiceClickListener choiceListener;

    public PermissionResetRunnable(ChoiceClickListener choiceListener, int type) {
        this.type = type;
        this.choiceListener = choiceListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((MainActivity) ((GalleryAdapter) this.choiceListener.clickListener.adapter).context).setPerm(false);
                return;
            default:
                ((MainActivity) ((GalleryAdapter) this.choiceListener.clickListener.adapter).context).setPerm(false);
                return;
        }
    }
}
