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

    public WebViewDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        new WebPageLoader(webView, this).load(requireArguments().getString("url"), requireArguments().getString("ua"));
        return webView;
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
