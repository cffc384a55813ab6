/*
 * Pairs the login page's WebView with the pull-to-refresh layout around it; both are supplied by
 * the caller and fixed once built.
 */
package app.binding;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the Instagram login screen.
 */
public final class InstagramLoginBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public final WebView webView;

    public InstagramLoginBinding(SwipeRefreshLayout swipeRefresh, WebView webView) {
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
