package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import app.webview.PageLoadCallback;

import loader.WebPageLoader;

/**
 * Opens argument "url" with user agent "ua"; once the page loads its address goes to
 * pageLoadCallback.onSuccess, and on a timeout onFallback is called instead.
 */
public class WebViewDialogFragment extends DialogFragment {
    public PageLoadCallback pageLoadCallback;
    public WebPageLoader loader;

    public WebViewDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog Android restores has no callback; the recreated screen opens its own.
        if (pageLoadCallback == null) {
            dismissAllowingStateLoss();
            return null;
        }
        WebView webView = new WebView(requireContext());
        loader = new WebPageLoader(webView, this);
        loader.load(requireArguments().getString("url"), requireArguments().getString("ua"));
        return webView;
    }

    /** The page's pending load report and timeout go with the dialog. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loader != null) {
            loader.handler.removeCallbacksAndMessages(null);
        }
    }

    public void onPageLoaded(String url) {
        pageLoadCallback.onSuccess(url);
        dismissAllowingStateLoss();
    }

    public void onTimeout() {
        pageLoadCallback.onFallback();
        dismissAllowingStateLoss();
    }
}
