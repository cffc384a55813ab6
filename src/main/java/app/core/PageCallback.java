/*
 * Callback that WebChromeHandler in mode 0 calls on each progress change of a CustomWebView.
 */
package app.core;

public interface PageCallback {
        void onPageReady();
    }
