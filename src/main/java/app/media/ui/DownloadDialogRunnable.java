/*
 * Runs one dialog action on a DownloadMainFragment, chosen by the integer mode fixed at
 * construction. HtmlReceiveCallback posts it through runOnUiThread. Modes 0 to 4 call static
 * helpers on the fragment, and modes 5 to 7 set the same retry message on the link-generating
 * progress dialog. Modes 8 to 13 close the current dialog and show a private-URL alert. Any other
 * mode, such as the 14 that HtmlReceiveCallback posts, resets that progress dialog's text to
 * "Please Wait". The fragment's fields are read when run() executes, not when this object is
 * built.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import app.callbacks.DialogButtonAction;
import androidx.appcompat.app.AlertDialog;
import app.checks.NullChecks;

public final class DownloadDialogRunnable implements Runnable {

    public final DownloadMainFragment fragment;
    /**
     * Selects the branch in run(). Values outside 0 to 13 fall to the default branch instead of
     * failing.
     */
    public final int mode;

    public DownloadDialogRunnable(DownloadMainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                DownloadMainFragment.dismissProgressDialog(fragment);
                break;
            case 1:
                DownloadMainFragment.dismissErrorDialog(fragment);
                break;
            case 2:
                DownloadMainFragment.showGeneratingLinkDialog(fragment);
                break;
            case 3:
                DownloadMainFragment.clearLinkBox(fragment);
                break;
            case 4:
                DownloadMainFragment.pasteClipboardLink(fragment);
                break;
            case 5:
                DownloadMainFragment owner5 = fragment;
                // Modes 5, 6 and 7 behave the same way. If getProgressDralogGenaratinglink()
                // returns null, setMessage throws a NullPointerException on the running thread.
                owner5.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                break;
            case 6:
                DownloadMainFragment owner6 = fragment;
                owner6.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                break;
            case 7:
                DownloadMainFragment owner7 = fragment;
                owner7.getProgressDralogGenaratinglink().setMessage("Method 1 failed trying method 2");
                break;
            case 8:
                DownloadMainFragment owner8 = fragment;
                // The earlier dialog is dismissed before the finishing check, so it closes even
                // when no alert follows.
                owner8.dismissMyDialogFrag();
                Activity activity8 = owner8.myselectedActivity;
                NullChecks.checkNotNull(activity8);
                // The alert is built only while the host activity is not finishing, because
                // showing a dialog over a finishing activity can throw a window error.
                if (!activity8.isFinishing()) {
                    FragmentActivity host = owner8.myselectedActivity;
                    NullChecks.checkNotNull(host);
                    // The builder takes the fragment's host activity, not the fragment, so the
                    // dialog belongs to that activity's window.
                    AlertDialog dialog = new AlertDialog.Builder(host).create();
                    dialog.setTitle(owner8.getString(R.string.logininsta));
                    dialog.setMessage(owner8.getString(R.string.urlisprivate));
                    // Mode 8 passes 4 to the listener and uses cancel action 4. Each later mode raises
                    // both by one, up to 13, which uses 9, so a new mode needs a matching listener
                    // mode and cancel action.
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner8.getString(R.string.logininsta), new PrivateAccountListener(owner8, 4));
                    // The cancel button gets a shared DialogButtonAction constant. The positive
                    // button gets a new listener that holds this fragment.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner8.getString(R.string.cancel), DialogButtonAction.PRIVATE_URL_CANCEL_4);
                    dialog.show();
                }
                break;
            case 9:
                DownloadMainFragment owner9 = fragment;
                owner9.dismissMyDialogFrag();
                Activity activity9 = owner9.myselectedActivity;
                NullChecks.checkNotNull(activity9);
                if (!activity9.isFinishing()) {
                    FragmentActivity host = owner9.myselectedActivity;
                    NullChecks.checkNotNull(host);
                    AlertDialog dialog = new AlertDialog.Builder(host).create();
                    dialog.setTitle(owner9.getString(R.string.logininsta));
                    dialog.setMessage(owner9.getString(R.string.urlisprivate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner9.getString(R.string.logininsta), new PrivateAccountListener(owner9, 5));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner9.getString(R.string.cancel), DialogButtonAction.PRIVATE_URL_CANCEL_5);
                    dialog.show();
                }
                break;
            case 10:
                DownloadMainFragment owner10 = fragment;
                owner10.dismissMyDialogFrag();
                Activity activity10 = owner10.myselectedActivity;
                NullChecks.checkNotNull(activity10);
                if (!activity10.isFinishing()) {
                    FragmentActivity host = owner10.myselectedActivity;
                    NullChecks.checkNotNull(host);
                    AlertDialog dialog = new AlertDialog.Builder(host).create();
                    dialog.setTitle(owner10.getString(R.string.logininsta));
                    dialog.setMessage(owner10.getString(R.string.urlisprivate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner10.getString(R.string.logininsta), new PrivateAccountListener(owner10, 6));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner10.getString(R.string.cancel), DialogButtonAction.PRIVATE_URL_CANCEL_6);
                    dialog.show();
                }
                break;
            case 11:
                DownloadMainFragment owner11 = fragment;
                owner11.dismissMyDialogFrag();
                Activity activity11 = owner11.myselectedActivity;
                NullChecks.checkNotNull(activity11);
                if (!activity11.isFinishing()) {
                    FragmentActivity host = owner11.myselectedActivity;
                    NullChecks.checkNotNull(host);
                    AlertDialog dialog = new AlertDialog.Builder(host).create();
                    dialog.setTitle(owner11.getString(R.string.logininsta));
                    dialog.setMessage(owner11.getString(R.string.urlisprivate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner11.getString(R.string.logininsta), new PrivateAccountListener(owner11, 7));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner11.getString(R.string.cancel), DialogButtonAction.PRIVATE_URL_CANCEL_7);
                    dialog.show();
                }
                break;
            case 12:
                DownloadMainFragment owner12 = fragment;
                owner12.dismissMyDialogFrag();
                Activity activity12 = owner12.myselectedActivity;
                NullChecks.checkNotNull(activity12);
                if (!activity12.isFinishing()) {
                    FragmentActivity host = owner12.myselectedActivity;
                    NullChecks.checkNotNull(host);
                    AlertDialog dialog = new AlertDialog.Builder(host).create();
                    dialog.setTitle(owner12.getString(R.string.logininsta));
                    dialog.setMessage(owner12.getString(R.string.urlisprivate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner12.getString(R.string.logininsta), new PrivateAccountListener(owner12, 8));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner12.getString(R.string.cancel), DialogButtonAction.PRIVATE_URL_CANCEL_8);
                    dialog.show();
                }
                break;
            case 13:
                DownloadMainFragment owner13 = fragment;
                owner13.dismissMyDialogFrag();
                Activity activity13 = owner13.myselectedActivity;
                NullChecks.checkNotNull(activity13);
                if (!activity13.isFinishing()) {
                    FragmentActivity host = owner13.myselectedActivity;
                    NullChecks.checkNotNull(host);
                    AlertDialog dialog = new AlertDialog.Builder(host).create();
                    dialog.setTitle(owner13.getString(R.string.logininsta));
                    dialog.setMessage(owner13.getString(R.string.urlisprivate));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, owner13.getString(R.string.logininsta), new PrivateAccountListener(owner13, 9));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, owner13.getString(R.string.cancel), DialogButtonAction.PRIVATE_URL_CANCEL_9);
                    dialog.show();
                }
                break;
            default:
                DownloadMainFragment waitOwner = fragment;
                // Reached for mode 14 and any other unlisted value. It only changes the text and
                // leaves the progress dialog showing.
                waitOwner.getProgressDralogGenaratinglink().setMessage("Please Wait");
                break;
        }

    }
}
