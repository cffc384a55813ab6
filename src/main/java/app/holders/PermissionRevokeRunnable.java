/*
 * Reaches the MainActivity through the GalleryAdapter held by its ChoiceClickListener and calls
 * setPerm(false) there, the same for both type values. Running it with any other adapter or
 * context class throws ClassCastException from the casts.
 */
package app.holders;

import com.evtara.allinonevideodownloader.activities.MainActivity;

public final class PermissionRevokeRunnable implements Runnable {
    public final int type;
    public final ChoiceClickListener choiceListener;

    public PermissionRevokeRunnable(ChoiceClickListener choiceListener, int type) {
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
