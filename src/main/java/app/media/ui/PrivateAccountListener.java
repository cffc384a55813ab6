package app.media.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

/**
 * "Login" button of the private-link prompt (DownloadDialogRunnable modes 8 to 13 pass 4 to 9):
 * opens the Instagram login, whose result comes back under request code 200.
 */
public final class PrivateAccountListener implements DialogInterface.OnClickListener {
    public final DownloadMainFragment fragment;
    public final int mode;

    public PrivateAccountListener(DownloadMainFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.startActivityForResult(new Intent(fragment.myselectedActivity, InstagramLoginActivity.class), 200);
    }
}
