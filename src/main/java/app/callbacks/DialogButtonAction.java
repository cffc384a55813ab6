/*
 * Provides reusable dialog click listeners whose actionId decides what a click does: hand the
 * dialog and button to a static MainActivity or DownloadMainFragment handler, cancel, dismiss, or
 * call DownloadVideosMain.handleDialogClick. No instance holds per-dialog state, so one shared
 * constant can serve any number of dialogs. Ids 4 to 12 all just dismiss, so the
 * PRIVATE_URL_CANCEL constants, built with ids 4 to 9, act exactly like DISMISS through
 * DISMISS_BATCH_RETRY.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

public final class DialogButtonAction implements DialogInterface.OnClickListener {
    public static final DialogButtonAction MAIN_ACTIVITY_CLICK = new DialogButtonAction(0);
    public static final DialogButtonAction MAIN_ACTIVITY_OTHER_CLICK = new DialogButtonAction(1);
    public static final DialogButtonAction BLANK_FRAGMENT_CANCEL = new DialogButtonAction(2);
    public static final DialogButtonAction DOWNLOAD_MAIN_CLICK = new DialogButtonAction(3);
    public static final DialogButtonAction DISMISS = new DialogButtonAction(4);
    public static final DialogButtonAction DISMISS_STATUS = new DialogButtonAction(5);
    public static final DialogButtonAction DISMISS_RESULT = new DialogButtonAction(6);
    public static final DialogButtonAction DISMISS_STATUS_RETRY = new DialogButtonAction(7);
    public static final DialogButtonAction DISMISS_BATCH = new DialogButtonAction(8);
    public static final DialogButtonAction DISMISS_BATCH_RETRY = new DialogButtonAction(9);
    public static final DialogButtonAction DISMISS_PLAIN = new DialogButtonAction(10);
    public static final DialogButtonAction DISMISS_ALERT = new DialogButtonAction(11);
    public static final DialogButtonAction DISMISS_NOTICE = new DialogButtonAction(12);
    public static final DialogButtonAction DOWNLOAD_ACTION = new DialogButtonAction(13);
    public static final DialogButtonAction DOWNLOAD_ALT_ACTION = new DialogButtonAction(14);
    public static final DialogButtonAction DOWNLOAD_ACTION_RETRY = new DialogButtonAction(15);
    /**
     * Shares id 4 with DISMISS; since onClick reads only actionId, the two are interchangeable.
     */
    public static final DialogButtonAction PRIVATE_URL_CANCEL_4 = new DialogButtonAction(4);
    public static final DialogButtonAction PRIVATE_URL_CANCEL_5 = new DialogButtonAction(5);
    public static final DialogButtonAction PRIVATE_URL_CANCEL_6 = new DialogButtonAction(6);
    public static final DialogButtonAction PRIVATE_URL_CANCEL_7 = new DialogButtonAction(7);
    public static final DialogButtonAction PRIVATE_URL_CANCEL_8 = new DialogButtonAction(8);
    public static final DialogButtonAction PRIVATE_URL_CANCEL_9 = new DialogButtonAction(9);

    public final int actionId;

    /**
     * Any int is accepted; a value outside 0 to 14, such as 15 or -1, later takes the default
     * branch.
     */
    public DialogButtonAction(int i) {
        this.actionId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is forwarded only for ids 0, 1 and 3; every other id ignores which
        // button was pressed.
        switch (this.actionId) {
            case 0:
                MainActivity.onDialogButtonClick(dialogInterface, i);
                return;
            case 1:
                MainActivity.onAlternateDialogButtonClick(dialogInterface, i);
                return;
            case 2:
                // cancel differs from dismiss in that Android also runs the dialog's cancel
                // listener, if one is set, before dismissing.
                dialogInterface.cancel();
                return;
            case 3:
                DownloadMainFragment.onDialogButtonClick(dialogInterface, i);
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                // Neither the dialog nor the button index is passed on, so ids 13 to 15 all reach
                // the same call.
                DownloadVideosMain.handleDialogClick();
                return;
            case 14:
                DownloadVideosMain.handleDialogClick();
                return;
            // Id 15, used by DOWNLOAD_ACTION_RETRY, and any unlisted id end here with the same
            // call as 13 and 14.
            default:
                DownloadVideosMain.handleDialogClick();
                return;
        }
    }
}
