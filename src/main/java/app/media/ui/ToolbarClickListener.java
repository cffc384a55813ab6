/*
 * Handles clicks on BlankFragment views, with the action set by the mode given at construction.
 * Mode 0 reads the stored login state from FacebookPrefs and either shows a confirmation dialog or
 * starts LoginWithFB for a result. Mode 1 opens secondSearchView, and any other mode opens
 * searchView.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.evtara.allinonevideodownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;

import app.core.ClearWebDataListener;
import app.core.DialogClickListener;
import androidx.appcompat.app.AlertDialog;
import app.facebook.FacebookPrefs;
import app.checks.NullChecks;

public final class ToolbarClickListener implements View.OnClickListener {

    public final BlankFragment fragment;
    public final int mode;

    public ToolbarClickListener(BlankFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (mode) {
            case 0:
                BlankFragment target = fragment;
                int code = BlankFragment.DEFAULT_MODE;
                // A new FacebookPrefs on hostActivity is created on each click, so loginState is
                // read at click time.
                FacebookPrefs prefs = new FacebookPrefs(target.hostActivity);
                Log.d("ContentValues", "Inte 0");
                String loginState = prefs.read().loginState;
                // A stored state of "true" asks for confirmation through a dialog. Any other value
                // opens the login screen at once.
                if (NullChecks.areEqual(loginState, "true")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(target.hostActivity);
                    // Both buttons' listeners receive the same prefs instance.
                    // ClearWebDataListener gets mode 1 and DialogClickListener gets mode 2.
                    builder.setNegativeButton(target.getResources().getString(R.string.cancel), new ClearWebDataListener(prefs, 1));
                    builder.setPositiveButton(target.getResources().getString(R.string.yes), new DialogClickListener(target, prefs, 2));
                    AlertDialog dialog = builder.create();
                    dialog.setTitle(target.getString(R.string.fb_story));
                    dialog.setMessage(target.getString(R.string.no_fb_story));
                    dialog.show();
                } else {
                    // Request code 201 identifies this login launch when the result comes back to
                    // the fragment's onActivityResult.
                    target.startActivityForResult(new Intent(target.hostActivity, LoginWithFB.class), 201);
                }
                break;
            case 1:
                BlankFragment searchOwner = fragment;
                int code2 = BlankFragment.DEFAULT_MODE;
                try {
                    // Only this branch wraps openSearch in a try. A failure on secondSearchView is
                    // printed and ignored, while a failure on searchView below propagates to the
                    // caller.
                    searchOwner.binding.secondSearchView.openSearch();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                BlankFragment current = fragment;
                int code3 = BlankFragment.DEFAULT_MODE;
                current.binding.searchView.openSearch();
                break;
        }

    }
}
