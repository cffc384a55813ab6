/*
 * Inflates the in-app browsing layout and binds its navigation buttons, link and clipboard-count
 * labels, status bar view and custom web view into final fields. inflate looks up each required
 * child in a fixed order. At the first one that is absent it stops and throws, naming that view's
 * resource. Only when every lookup succeeds does it build the binding. The constructor can also be
 * called directly with views found elsewhere.
 */
package app.binding;

import all.free.video.downloader.video.downloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtara.allinonevideodownloader.CustomWebView;

import app.checks.NullChecks;

public final class FacebookBrowseBinding {

    public final RelativeLayout root;
    public final LinearLayout backButton;
    public final ImageView closeButton;
    public final ImageView homeButton;
    public final LinearLayout nextButton;
    public final ImageView pasteButton;
    public final ImageView logoutButton;
    public final TextView linkText;
    public final TextView clipboardCountText;
    public final View statusBarView;
    public final CustomWebView webView;

    public FacebookBrowseBinding(RelativeLayout root, LinearLayout backButton, ImageView closeButton,
                                  ImageView homeButton, LinearLayout nextButton,
                                  ImageView pasteButton, ImageView logoutButton,
                                  TextView linkText, TextView clipboardCountText,
                                  View statusBarView, CustomWebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.homeButton = homeButton;
        this.nextButton = nextButton;
        this.pasteButton = pasteButton;
        this.logoutButton = logoutButton;
        this.linkText = linkText;
        this.clipboardCountText = clipboardCountText;
        this.statusBarView = statusBarView;
        this.webView = webView;
    }

    public static FacebookBrowseBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach false leaves the root detached and without
        // parent layout params, so the caller must attach root itself.
        View rootView = inflater.inflate(R.layout.activity_facebook_private_webview, null, false);
        // Set just before each break to the first ID that could not be found, and read only after
        // the labeled block exits.
        int id;
        // The labeled block gives a single exit: any break skips the return and falls through to
        // the exception below. The check order decides which ID is reported when several are
        // absent. For example, if both the back and close buttons are missing, btnBackBrowse is
        // named.
        missingId:
        {
            LinearLayout btnBack = (LinearLayout) NullChecks.findChildViewById(rootView, R.id.btnBackBrowse);
            if (btnBack == null) {
                id = R.id.btnBackBrowse;
                break missingId;
            }
            ImageView btnClose = (ImageView) NullChecks.findChildViewById(rootView, R.id.btnCloseBrowse);
            if (btnClose == null) {
                id = R.id.btnCloseBrowse;
                break missingId;
            }
            ImageView btnHome = (ImageView) NullChecks.findChildViewById(rootView, R.id.btnHomeBrowse);
            if (btnHome == null) {
                id = R.id.btnHomeBrowse;
                break missingId;
            }
            LinearLayout btnNext = (LinearLayout) NullChecks.findChildViewById(rootView, R.id.btnNextBrowse);
            if (btnNext == null) {
                id = R.id.btnNextBrowse;
                break missingId;
            }
            ImageView btnPaste = (ImageView) NullChecks.findChildViewById(rootView, R.id.btnPasteUrl);
            if (btnPaste == null) {
                id = R.id.btnPasteUrl;
                break missingId;
            }
            ImageView btnLogout = (ImageView) NullChecks.findChildViewById(rootView, R.id.btnlogoutfb);
            if (btnLogout == null) {
                id = R.id.btnlogoutfb;
                break missingId;
            }
            // Must exist like the others, so its absence also throws, though the binding keeps no
            // field for it; the same holds for rlBottom.
            RelativeLayout llLinkWeb = (RelativeLayout) NullChecks.findChildViewById(rootView, R.id.llLinkWeb);
            if (llLinkWeb == null) {
                id = R.id.llLinkWeb;
                break missingId;
            }
            RelativeLayout rlBottom = (RelativeLayout) NullChecks.findChildViewById(rootView, R.id.rlBottom);
            if (rlBottom == null) {
                id = R.id.rlBottom;
                break missingId;
            }
            TextView txtLinkWeb = (TextView) NullChecks.findChildViewById(rootView, R.id.txtLinkWeb);
            if (txtLinkWeb == null) {
                id = R.id.txtLinkWeb;
                break missingId;
            }
            TextView txtNumberClipboard = (TextView) NullChecks.findChildViewById(rootView, R.id.txtNumberClipboard);
            if (txtNumberClipboard == null) {
                id = R.id.txtNumberClipboard;
                break missingId;
            }
            // No cast here: the field type is View, so any view type carrying this ID is accepted.
            View statusBar = NullChecks.findChildViewById(rootView, R.id.view_status_bar);
            if (statusBar == null) {
                id = R.id.view_status_bar;
                break missingId;
            }
            CustomWebView webViewFacebook = (CustomWebView) NullChecks.findChildViewById(rootView, R.id.webViewFacebook);
            if (webViewFacebook == null) {
                id = R.id.webViewFacebook;
                break missingId;
            }
            // Reached only when all twelve lookups succeed. The root is cast to RelativeLayout, so
            // a layout whose root is another type throws ClassCastException here.
            return new FacebookBrowseBinding((RelativeLayout) rootView, btnBack, btnClose, btnHome,
                    btnNext, btnPaste, btnLogout, txtLinkWeb, txtNumberClipboard, statusBar, webViewFacebook);
        }
        // Turns the numeric ID into its full package:type/entry name for the message.
        // getResourceName throws Resources.NotFoundException for an unknown ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
