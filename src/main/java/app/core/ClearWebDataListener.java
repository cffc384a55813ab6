/*
 * Dialog button listener whose mode selects an action on an owner of the matching type. Mode 0
 * wipes a FacebookWebviewNew's history, form data, cache and cookies and reloads its home URL.
 * Mode 1 cancels the dialog and clears FacebookPrefs when the stored value is empty. Any other
 * mode treats the owner as a NoFeedbackButton and only logs. An owner that does not match its mode
 * throws ClassCastException on click.
 */
package app.core;

import android.content.DialogInterface;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import app.binding.FacebookBrowseBinding;
import app.checks.NullChecks;
import app.facebook.FacebookPrefs;
import app.rating.NoFeedbackButton;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.fragments.BlankFragment;

public final class ClearWebDataListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction: 0 and 1 pick their own case, and every other value falls to the
     * default.
     */
    public final int mode;
    public final Object owner;

    public ClearWebDataListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                FacebookWebviewNew webview = (FacebookWebviewNew) this.owner;
                int i2 = FacebookWebviewNew.DEFAULT_MODE;
                NullChecks.checkNotNullParameter(webview, "this$0");
                // Each access to binding is checked for null, so a view that has been torn down
                // fails on the first check and nothing is cleared.
                FacebookBrowseBinding binding = webview.binding;
                NullChecks.checkNotNull(binding);
                binding.webView.clearHistory();
                FacebookBrowseBinding binding2 = webview.binding;
                NullChecks.checkNotNull(binding2);
                binding2.webView.clearFormData();
                FacebookBrowseBinding binding3 = webview.binding;
                NullChecks.checkNotNull(binding3);
                binding3.webView.clearCache(true);
                // CookieSyncManager is created before CookieManager is used, as older Android
                // releases require; removeAllCookie takes no callback.
                CookieSyncManager.createInstance(webview);
                CookieManager.getInstance().removeAllCookie();
                FacebookBrowseBinding binding4 = webview.binding;
                NullChecks.checkNotNull(binding4);
                WebView webView = binding4.webView;
                // Reloading homeUrl after the wipe leaves the view on its start page. A null
                // homeUrl fails the check below after the data is already cleared.
                String str = webview.homeUrl;
                NullChecks.checkNotNull(str);
                webView.loadUrl(str);
                return;
            case 1:
                FacebookPrefs sharedPrefsForfb = (FacebookPrefs) this.owner;
                int i3 = BlankFragment.INIT_MARKER;
                NullChecks.checkNotNullParameter(sharedPrefsForfb, "$sharedPrefsForfb");
                // The dialog is cancelled before the prefs are checked, so it closes whether or
                // not anything gets cleared.
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                String str2 = sharedPrefsForfb.getPrefs().value;
                // Only a missing or empty value clears the prefs. For example, "" clears them,
                // while any non-empty string returns with the prefs untouched.
                if (str2 == null || NullChecks.areEqual(str2, "")) {
                    sharedPrefsForfb.clear();
                    return;
                }
                return;
            default:
                // No click action exists for this button; the two log lines are the whole effect.
                NoFeedbackButton button = (NoFeedbackButton) this.owner;
                NullChecks.checkNotNullParameter(button, "$button");
                Log.i("awesome_app_rating", "No feedback button clicked.");
                Log.i("awesome_app_rating", "No feedback button has no click listener.");
                return;
        }
    }
}
