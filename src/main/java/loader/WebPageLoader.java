/*
 * Drives one page load in a WebView shown by a WebViewDialogFragment. load turns on JavaScript and
 * DOM storage, sets the user agent, binds a DownloaderWebViewClient to this loader, sets a timeout
 * on the main-thread handler and then loads the page. PageLoadedRunnable clears that handler, so a
 * load reported in time cancels the timeout.
 */
package loader;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.media.ui.DispatchRunnable;
import app.web.LoadTimeoutTask;
import app.webclient.DownloaderWebViewClient;

import dialog.WebViewDialogFragment;

/** Loads one page in the dialog's WebView and reports it loaded, or timed out after 20 s. */
public final class WebPageLoader {
    public static final long TIMEOUT_MS = 20000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WebView webView;
    public final WebViewDialogFragment callback;

    public WebPageLoader(WebView webView, WebViewDialogFragment callback) {
        this.webView = webView;
        this.callback = callback;
    }

    public void load(String url, String userAgent) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(userAgent);
        webView.setWebViewClient(new DownloaderWebViewClient(this, 0));
        // Posted before loadUrl so the 20000 ms window covers the whole load.
        handler.postDelayed(new DispatchRunnable(new LoadTimeoutTask(this), 13), TIMEOUT_MS);
        webView.loadUrl(url);
    }
}
