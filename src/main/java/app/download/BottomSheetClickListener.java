/*
 * Click listener that either closes a Material bottom-sheet dialog or opens its sheet fully,
 * depending on the mode fixed when the listener is built.
 */
package app.download;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Mode 1 keeps the dialog open and only expands its bottom sheet. Mode 0 and any unknown mode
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
                // The state is set to expanded before the peek height is changed, so the sheet
                // opens fully while its collapsed height becomes the behavior's automatic value.
                bottomSheetDialog.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetDialog.getBehavior().setPeekHeight(com.google.android.material.bottomsheet.BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        }
    }

    public BottomSheetClickListener(BottomSheetDialog bottomSheetDialog, int i) {
        mode = i;
        this.dialog = bottomSheetDialog;
    }
}
