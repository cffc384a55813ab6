/*
 * Scroll listener for a FacebookWebviewNew that calls runPendingScript on every scroll change. The
 * four scroll offsets it receives are ignored.
 */
package app.core;

import android.view.View;

import com.evtara.allinonevideodownloader.FacebookWebviewNew;

import app.checks.NullChecks;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final FacebookWebviewNew webview;

    public ScrollChangeListener(FacebookWebviewNew facebookWebviewNew) {
        this.webview = facebookWebviewNew;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        FacebookWebviewNew webview = this.webview;
        int i5 = FacebookWebviewNew.DEFAULT_MODE;
        NullChecks.checkNotNullParameter(webview, "this$0");
        // Runs once per scroll event, so a single fling can trigger it many times in a row.
        webview.runPendingScript();
    }
}
