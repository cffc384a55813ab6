/*
 * Dialog button listener that dispatches on mode to save a video, log out of Instagram or Facebook
 * inside a BlankFragment, pick a media item for a LinkChooser, or log a feedback click. owner and
 * data are cast only when the button is pressed, so a mismatch with mode throws ClassCastException
 * at click time, not at construction. The Instagram branch reports its result through the
 * BooleanHolder it was given.
 */
package app.core;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.binding.SearchViewBinding;
import app.checks.NullChecks;
import app.download.LinkChooser;
import app.facebook.FacebookPrefs;
import app.instagram.InstagramPrefs;
import items.MediaItem;
import app.rating.FeedbackButton;
import app.refs.BooleanHolder;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One dialog listener for five actions. mode fixes the types of owner and data: 0 is
 * FacebookWebviewNew with a file name, 1 is BlankFragment with BooleanHolder, 2 is BlankFragment
 * with FacebookPrefs, 3 is LinkChooser with a list of MediaItem, and any other value is
 * EditText with FeedbackButton.
 */
public final class DialogClickListener
        implements DialogInterface.OnClickListener {
    public final Object owner;
    public final Object data;
    public final int mode;

    public DialogClickListener(Object obj, Object obj2, int i) {
        this.mode = i;
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                FacebookWebviewNew webview = (FacebookWebviewNew) owner;
                // In mode 0 the data is the target file name, passed to saveMedia together with
                // the ".mp4" suffix.
                String str2 = (String) data;
                int i2 = FacebookWebviewNew.DEFAULT_MODE;
                NullChecks.checkNotNullParameter(webview, "this$0");
                NullChecks.checkNotNullParameter(str2, "$str2");
                // This is the same save as SaveMediaRunnable mode 0. videoUri is read at click
                // time.
                String obj = String.valueOf(webview.videoUri);
                NullChecks.saveMedia(webview, obj, str2, ".mp4");
                return;
            case 1:
                BlankFragment fragment = (BlankFragment) owner;
                BooleanHolder instaV = (BooleanHolder) data;
                int i3 = BlankFragment.INIT_MARKER;
                NullChecks.checkNotNullParameter(fragment, "this$0");
                NullChecks.checkNotNullParameter(instaV, "$instaV");
                FragmentActivity activity = fragment.hostActivity;
                // pref is read before the cookies and prefs are cleared below, and the logged-in
                // test further down uses it.
                InstagramPrefs instagramPrefs = new InstagramPrefs(activity);
                ModelInstagramPref pref = instagramPrefs.getPref();
                // Clears the static cookie held in ToastUtils as well as every WebView cookie.
                // removeAllCookies with a null callback returns without waiting for the removal to
                // finish.
                ToastUtils.cookie = null;
                CookieManager.getInstance().removeAllCookies(null);
                // With no stored pref the prefs are still cleared, but no lists are hidden and the
                // dialog is not dismissed here.
                if (instagramPrefs.getPref() != null) {
                    instagramPrefs.clear();
                    SearchViewBinding binding = fragment.binding;
                    NullChecks.checkNotNull(binding);
                    binding.historyPanel.setVisibility(View.GONE);
                    // A user stored as logged in ("true") gets the whole search root hidden.
                    // Otherwise only the favorite and suggestion lists are hidden.
                    if (pref != null && NullChecks.areEqual(pref.getPREFERENCE_ISINSTAGRAMLOGEDIN(), "true")) {
                        SearchViewBinding binding2 = fragment.binding;
                        NullChecks.checkNotNull(binding2);
                        binding2.root.setVisibility(View.GONE);
                        instaV.element = false;
                    } else {
                        instaV.element = true;
                        SearchViewBinding binding3 = fragment.binding;
                        NullChecks.checkNotNull(binding3);
                        binding3.favoriteList.setVisibility(View.GONE);
                        SearchViewBinding binding4 = fragment.binding;
                        NullChecks.checkNotNull(binding4);
                        binding4.suggestionList.setVisibility(View.GONE);
                    }
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    instaV.element = true;
                    return;
                }
                instagramPrefs.clear();
                return;
            case 2:
                BlankFragment blankFragment = (BlankFragment) owner;
                FacebookPrefs sharedPrefsForfb = (FacebookPrefs) data;
                int i4 = BlankFragment.INIT_MARKER;
                NullChecks.checkNotNullParameter(blankFragment, "this$0");
                NullChecks.checkNotNullParameter(sharedPrefsForfb, "$sharedPrefsForfb");
                // dialogInterface must be non-null here, since it is cancelled without a check
                // before the lists are hidden.
                dialogInterface.cancel();
                SearchViewBinding binding5 = blankFragment.binding;
                NullChecks.checkNotNull(binding5);
                binding5.resultList.setVisibility(View.GONE);
                SearchViewBinding binding6 = blankFragment.binding;
                NullChecks.checkNotNull(binding6);
                binding6.recentList.setVisibility(View.GONE);
                sharedPrefsForfb.clear();
                CookieManager.getInstance().removeAllCookies(null);
                // flush() writes the cookie removal to persistent storage instead of leaving it
                // only in memory.
                CookieManager.getInstance().flush();
                FragmentActivity activity2 = blankFragment.hostActivity;
                NullChecks.checkNotNull(activity2);
                // A second FacebookPrefs built on the host activity is cleared as well.
                // hostActivity must be non-null, or the check above throws after the first clear
                // has run.
                new FacebookPrefs(activity2).clear();
                return;
            case 3:
                LinkChooser holder = (LinkChooser) owner;
                ArrayList arrayList = (ArrayList) data;
                Objects.requireNonNull(holder);
                // Here i is the index of the tapped item and is used directly on data, so the
                // dialog's rows must line up with the list. For example, tapping the third row
                // selects arrayList.get(2).
                holder.onItemSelected((MediaItem) arrayList.get(i));
                return;
            default:
                // The default mode has no click action of its own; it logs the click and then an
                // error.
                EditText editText = (EditText) owner;
                FeedbackButton button = (FeedbackButton) data;
                NullChecks.checkNotNullParameter(button, "$button");
                Log.i("awesome_app_rating", "Custom feedback button clicked.");
                editText.getText().toString();
                Log.e("awesome_app_rating", "Custom feedback button has no click listener. Nothing happens.");
        }
    }
}
