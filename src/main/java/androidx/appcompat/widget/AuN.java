package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;

import app.media.ui.DispatchRunnable;

/**
 * Mode 4 closes the rate-us dialog ("not now"); mode 0 is the floating widget's button, which reads
 * the clipboard through DispatchRunnable 4. CoB is the service that set the listener.
 */
public final class AuN implements View.OnClickListener {
    public final Object CoB;
    public final Dialog dialog;
    public final int mode;

    public AuN(Object obj, Dialog dialog, int i) {
        this.CoB = obj;
        this.dialog = dialog;
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 4:
                this.dialog.dismiss();
                return;
            default:
                view.post(new DispatchRunnable(this, 4));
        }
    }
}
