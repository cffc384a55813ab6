/*
 * Routes a dialog click by the type code. Values 0 and 1 pass the dialog and the clicked view to
 * MainActivity's primary and secondary handlers. Any other value dismisses the dialog first and
 * then tells DownloadVideosMain that it closed.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type)
        {
            case 0:
                MainActivity.onDialogPrimaryClick(dialog, view);
                break;
            case 1:
                MainActivity.onDialogSecondaryClick(dialog, view);
                break;
            default:
                dialog.dismiss();
                DownloadVideosMain.onDialogClosed();
        }
    }
    public DialogClickListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }
}
