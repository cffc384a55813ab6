package app.callbacks;

import android.app.Dialog;
import android.view.View;

import app.media.ui.DispatchRunnable;

/**
 * Mode 4 closes the rate-us dialog ("not now"); mode 0 is the floating widget's button, which reads
 * the clipboard through DispatchRunnable 4. service is the one that set the listener.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final Object service;
    public final Dialog dialog;
    public final int mode;

    public ServiceClickListener(Object obj, Dialog dialog, int i) {
        this.service = obj;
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
