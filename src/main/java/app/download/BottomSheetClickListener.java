package app.download;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Mode 1 keeps the dialog open and only adjusts its AuN() object. Mode 0 and any unknown mode
 * cancel the dialog.
 */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                dialog.cancel();
                return;
            case 1:
                BottomSheetDialog bottomSheetDialog = dialog;
                bottomSheetDialog.AuN().PRn(3);
                bottomSheetDialog.AuN().pRn(-1);
        }
    }

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        mode = i;
        this.dialog = bottomSheetDialog;
    }
}
