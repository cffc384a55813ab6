/*
 * WebChromeClient shared by three owner types chosen by mode: 0 for a CustomWebView, 1 for a
 * FacebookWebviewNew, any other value for an InstagramLoginActivity. Mode 0 forwards each progress
 * change to the view's PageCallback and sends file uploads to the view's own chooser. Mode 1
 * declines new windows and sends uploads through the bound CustomWebView. The default mode drives
 * the swipe-refresh spinner from page progress. Callbacks that a mode does not handle fall back to
 * the WebChromeClient defaults.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FacebookBrowseBinding;
import app.checks.NullChecks;

import com.evtara.allinonevideodownloader.CustomWebView;
import com.evtara.allinonevideodownloader.FacebookWebviewNew;
import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;

public final class WebChromeHandler extends WebChromeClient {
        public final Object owner;
        /**
         * Decides which owner type the casts below expect. It is stored unchecked, so a mismatched
         * owner fails only when a callback fires.
         */
        public final int mode;

        public WebChromeHandler(Object obj, int i) {
            this.mode = i;
            this.owner = obj;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            switch (this.mode) {
                case 0:
                    NullChecks.checkNotNullParameter(view, "view");
                    CustomWebView customWebView = (CustomWebView) this.owner;
                    PageCallback pageCallback = customWebView.progressUpdateInterface;
                    // A null progressUpdateInterface skips the call. Otherwise onPageReady fires
                    // for every progress value, not only at 100.
                    if (pageCallback == null) return;
                    pageCallback.onPageReady();
                    return;
                case 1:
                    NullChecks.checkNotNullParameter(view, "view");
                    return;
                default:
                    ((SwipeRefreshLayout) ((InstagramLoginActivity) this.owner).binding.swipeRefresh).setRefreshing(progress != 100);
                    return;
            }
        }

        @Override
        public void onCloseWindow(WebView view) {
            switch (this.mode) {
                // Both cases call the default, so mode makes no difference for closing a window.
                case 1:
                    super.onCloseWindow(view);
                    return;
                default:
                    super.onCloseWindow(view);
                    return;
            }
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean z, boolean z1, Message message) {
            switch (this.mode) {
                case 1:
                    NullChecks.checkNotNullParameter(view, "view");
                    // Returning false tells the WebView that no new window was created, so pop-up
                    // window requests are declined in mode 1.
                    return false;
                default:
                    return super.onCreateWindow(view, z, z1, message);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
            switch (this.mode) {
                case 0:
                    NullChecks.checkNotNullParameter(webView, "webView");
                    NullChecks.checkNotNullParameter(filePathCallback, "filePathCallback");
                    NullChecks.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                    // A getMode() of 1 is FileChooserParams.MODE_OPEN_MULTIPLE, so z says whether
                    // several files may be picked. Returning true tells the WebView that
                    // filePathCallback has been taken over.
                    boolean z = fileChooserParams.getMode() == 1;
                    ((CustomWebView) this.owner).openFileChooser(filePathCallback, z);
                    return true;
                case 1:
                    NullChecks.checkNotNullParameter(webView, "view");
                    NullChecks.checkNotNullParameter(filePathCallback, "filePathCallback");
                    NullChecks.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                    boolean z2 = fileChooserParams.getMode() == 1;
                    // Unlike mode 0, the owner here is a FacebookWebviewNew, and the chooser is
                    // reached through its binding's CustomWebView.
                    FacebookBrowseBinding binding = ((FacebookWebviewNew) this.owner).binding;
                    if (binding != null) {
                        CustomWebView customWebView = binding.webView;
                        if (customWebView != null) {
                            customWebView.openFileChooser(filePathCallback, z2);
                        }
                    }
                    return true;
                default:
                    // The WebChromeClient default returns false, which cancels the file request.
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            switch (this.mode) {
                case 1:
                    // Mode 1 only adds a null check on view before the default handling, and
                    // onReceivedTitle below follows the same pattern.
                    NullChecks.checkNotNullParameter(view, "view");
                    super.onReceivedIcon(view, icon);
                    return;
                default:
                    super.onReceivedIcon(view, icon);
                    return;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            switch (this.mode) {
                case 1:
                    NullChecks.checkNotNullParameter(view, "view");
                    NullChecks.checkNotNullParameter(title, "title");
                    super.onReceivedTitle(view, title);
                    return;
                default:
                    super.onReceivedTitle(view, title);
                    return;
            }
        }
    }
