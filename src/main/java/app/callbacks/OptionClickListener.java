package app.callbacks;

import all.free.video.downloader.video.downloader.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.DialogClickListener;
import app.helpers.InstagramPrefs;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;

/**
 * The mode sets the argument types. For 0, owner is a Dialog and secondary a MainActivity;
 * otherwise, owner is a BlankFragment and secondary an n2.cOP_2.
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
                n2.cOP_2 instaV = (n2.cOP_2) this.secondary;
                FragmentActivity hostActivity = blankFragment.hostActivity;
                ModelInstagramPref pref = new InstagramPrefs(hostActivity).loadPreference();
                // A missing preference always takes the dialog path. Otherwise, the path depends
                // on z1.AUZ_2.AUZ applied to the login flag and "true".
                if (pref == null || z1.AUZ_2.AUZ((Object) pref.getPREFERENCE_ISINSTAGRAMLOGEDIN(), (Object) "true")) {
                    FragmentActivity dialogActivity = blankFragment.hostActivity;
                    z1.AUZ_2.CoY(dialogActivity);
                    aUM.CoB_2 builder = new aUM.CoB_2(dialogActivity);
                    // The yes button hands instaV to DialogClickListener in its mode 1.
                    builder.coU(blankFragment.getResources().getString(R.string.yes), new DialogClickListener(blankFragment, instaV, 1));
                    builder.aUM(blankFragment.getResources().getString(R.string.cancel), DialogButtonAction.BLANK_FRAGMENT_CANCEL);
                    aUM.cOC_2 dialog = builder.aux();
                    dialog.setTitle(blankFragment.getString(R.string.noprivatedownload));
                    dialog.AUK(blankFragment.getString(R.string.no_private_insta));
                    dialog.show();
                    return;
                }
                FragmentActivity loginActivity = blankFragment.hostActivity;
                // The result returns to the fragment's onActivityResult under request code 200.
                // The code and the result handling must stay in step.
                blankFragment.startActivityForResult(new Intent(loginActivity, InstagramLoginActivity.class), 200);
                return;
        }
    }
}
