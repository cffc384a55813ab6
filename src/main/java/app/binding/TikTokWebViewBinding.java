/*
 * Serves two roles, picked by which constructor builds it. In one it is a view binding for a web
 * view screen; in the other it is a helper that opens a WebViewDialogFragment. The five Object
 * fields change meaning with the role, as the field comments mark: in the view role they hold
 * inflated views. In the dialog role they hold a weak Context, the URL string, a user-agent
 * string, a PageLoadCallback and the open dialog. variant records the role: inflate passes 1 and
 * the Context constructor sets 2.
 */
package app.binding;

import app.base.BaseActivity;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

import app.webview.PageLoadCallback;
import dialog.WebViewDialogFragment;
import app.checks.NullChecks;

public final class TikTokWebViewBinding {

    public Object root;           // RelativeLayout / WeakReference<Context>
    public Object url;            // ImageView / String
    public Object userAgent;      // View / String
    public Object listener; // ViewGroup / PageLoadCallback
    public Object dialog; // View / WebViewDialogFragment
    public View progressBar;
    public WebView webView;

    public final int variant;

    /**
     * The progress bar is stored in both userAgent and progressBar, and the last view in both
     * dialog and webView, cast to WebView; a non-WebView there throws ClassCastException.
     */
    public TikTokWebViewBinding(RelativeLayout root, ImageView opentiktok, View progressBar, ViewGroup tool12, View webViewscan, int v) {
        this.variant = v;
        this.root = root;
        this.url = opentiktok;
        this.userAgent = progressBar;
        this.listener = tool12;
        this.dialog = webViewscan;
        this.progressBar = progressBar;
        this.webView = (WebView) webViewscan;
    }

    public static TikTokWebViewBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_tik_tok_download_webview, null, false);
        int id;
        missingId:
        {
            ImageView opentiktok = (ImageView) NullChecks.findChildViewById(rootView, R.id.opentiktok);
            if (opentiktok == null) {
                id = R.id.opentiktok;
                break missingId;
            }
            ProgressBar progressBar = (ProgressBar) NullChecks.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }
            Toolbar tool12 = (Toolbar) NullChecks.findChildViewById(rootView, R.id.tool12);
            if (tool12 == null) {
                id = R.id.tool12;
                break missingId;
            }
            WebView webViewscan = (WebView) NullChecks.findChildViewById(rootView, R.id.webViewscan);
            if (webViewscan == null) {
                id = R.id.webViewscan;
                break missingId;
            }
            return new TikTokWebViewBinding((RelativeLayout) rootView, opentiktok, progressBar, tool12, webViewscan, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Both branches cast root to RelativeLayout, so variant does not change the result. Call this
     * only on view-role instances, since in the dialog role root holds a WeakReference.
     */
    public final RelativeLayout getRoot() {
        switch (variant) {
            case 0:
                return (RelativeLayout) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }
    /**
     * Dialog role: any dialog already held is dismissed before a new one replaces it, so at most
     * one is tracked. Its arguments carry url and ua, and its callback comes from listener, which
     * the Context constructor leaves null until the caller sets it.
     */
    public final void showWebViewDialog() {
        Object v = this.dialog;
        if (((WebViewDialogFragment) v) != null) {
            v = this.dialog;
            ((WebViewDialogFragment)v).dismissAllowingStateLoss();
            this.dialog = null;
        }
        this.dialog = new WebViewDialogFragment();
        Bundle args = new Bundle();
        v = this.url;
        args.putString("url", (String) v);
        v = this.userAgent;
        args.putString("ua", (String) v);
        v = this.dialog;
        ((WebViewDialogFragment)v).setArguments(args);
        v = this.dialog;
        ((WebViewDialogFragment)v).pageLoadCallback = (PageLoadCallback) this.listener;
        v = this.dialog;
        // The context is read through the WeakReference and cast to BaseActivity for its fragment
        // manager, so it must still be alive and be a BaseActivity.
        Context ctx = ((WeakReference<Context>) this.root).get();
        ((WebViewDialogFragment)v).show(((BaseActivity) ctx).getSupportFragmentManager(), "WebViewDialog");
    }
    /**
     * Dialog-role constructor: progressBar, webView, listener and dialog stay null until set.
     */
    public TikTokWebViewBinding(Context context, String videoId) {
        this.variant = 2;
        this.userAgent = "";
        this.root = new WeakReference<Context>(context);
        this.url = videoId;
    }
}
