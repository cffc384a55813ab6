/*
 * Reads every link target from the page loaded in the fragment's web view and passes it to an
 * HtmlReceiveCallback, together with the shared link lists, the download flag, the handler and the
 * URL without its query.
 */
package app.media.ui;

import android.os.Handler;

import app.refs.BooleanHolder;

import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;

import java.util.ArrayList;

/**
 * One poll of the snapinsta page: reads the href of every link, joined by "@_@", and hands the
 * text to HtmlReceiveCallback mode 1, which sorts and downloads the links.
 */
public final class ProgressUiUpdate implements Runnable {
    public final DownloadMainFragment fragment;
    public final ArrayList videoLinks;
    public final ArrayList photoLinks;
    public final BooleanHolder isDownloadStarted;
    public final Handler handler;
    public final String urlWithoutQuery;

    public ProgressUiUpdate(DownloadMainFragment fragment, ArrayList videoLinks, ArrayList photoLinks, BooleanHolder isDownloadStarted, Handler handler, String urlWithoutQuery) {
        this.fragment = fragment;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.isDownloadStarted = isDownloadStarted;
        this.handler = handler;
        this.urlWithoutQuery = urlWithoutQuery;
    }

    @Override
    public final void run() {
        // The script appends "@_@" after each href and then slices off the last three characters,
        // so links a and b give "a@_@b"; a link without an href adds "null". evaluateJavascript
        // delivers the result to the callback on the UI thread as a JSON-encoded string, quotes
        // included.
        fragment.webView.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();",
                new HtmlReceiveCallback(videoLinks, photoLinks, isDownloadStarted, fragment, handler, urlWithoutQuery));
    }
}
