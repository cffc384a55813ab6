/*
 * Handles two unrelated clicks through one class, picked by mode. Mode 0 passes a dialog button
 * click to MainActivity along with the dialog. Any other mode runs the private Instagram download
 * option on a BlankFragment, which reads the stored Instagram preference. When that preference
 * says logged in, a Yes/Cancel dialog is shown whose Yes goes to DialogClickListener with mode 1.
 * Otherwise InstagramLoginActivity is started for a result.
 */
package app.callbacks;

import all.free.video.downloader.video.downloader.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.DialogClickListener;
import app.instagram.InstagramPrefs;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;

/**
 * The mode sets the argument types. For 0, owner is a Dialog and secondary a MainActivity;
 * otherwise, owner is a BlankFragment and secondary a BooleanHolder.
 */
public final class OptionClickListener implements View.OnClickListener {
    // 0: main screen dialog button, otherwise: private Instagram download option
    public final int mode;
    public final Object owner;
    public final Object secondary;

    public OptionClickListener(Object obj, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity.onDialogButtonClick((Dialog) this.owner, (MainActivity) this.secondary, view);
                return;
            default:
                BlankFragment blankFragment = (BlankFragment) this.owner;
                // The BooleanHolder is not read here; it is only handed on to the Yes handler.
                app.refs.BooleanHolder instaV = (app.refs.BooleanHolder) this.secondary;
                FragmentActivity hostActivity = blankFragment.hostActivity;
                // A null preference counts as logged out, so the code falls through to the login
                // screen.
                ModelInstagramPref pref = new InstagramPrefs(hostActivity).loadPreference();
                // Logged in (flag "true") takes the logout dialog path; otherwise the login screen
                // opens.
                if (pref != null && kotlin.jvm.internal.Intrinsics.areEqual((Object) pref.getPREFERENCE_ISINSTAGRAMLOGEDIN(), (Object) "true")) {
                    FragmentActivity dialogActivity = blankFragment.hostActivity;
                    // checkNotNull throws if the fragment has no host activity at this point,
                    // before any dialog is built.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dialogActivity);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dialogActivity);
                    builder.setPositiveButton(blankFragment.getResources().getString(R.string.yes), new DialogClickListener(blankFragment, instaV, 1));
                    // Cancel uses a shared listener constant instead of a new object per click.
                    builder.setNegativeButton(blankFragment.getResources().getString(R.string.cancel), DialogButtonAction.BLANK_FRAGMENT_CANCEL);
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    dialog.setTitle(blankFragment.getString(R.string.noprivatedownload));
                    dialog.setMessage(blankFragment.getString(R.string.no_private_insta));
                    dialog.show();
                    return;
                }
                FragmentActivity loginActivity = blankFragment.hostActivity;
                // The login result comes back to the fragment tagged with request code 200.
                blankFragment.startActivityForResult(new Intent(loginActivity, InstagramLoginActivity.class), 200);
                return;
        }
    }
}
