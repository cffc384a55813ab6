/*
 * Tests the two webview screens that resolve a shared short link, both of which load the link from
 * the "myvidurl" extra. On one screen, a second of main-looper time after the page finishes,
 * script calling the HtmlResultBridge interface is injected; its showHTML callback queues a single
 * download and closes the progress dialog. The other screen instead finishes with RESULT_OK and
 * returns the address the page ended on, in the same extra.
 */
package com.evtara.allinonevideodownloader.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import app.callbacks.HtmlResultBridge;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class LinkThroughWebviewTest {
    static final String LINK = "https://vm.tiktok.com/ZMabc/";
    static final String PAGE = "https://www.tiktok.com/@user/video/123";
    static final String VIDEO = "https://v16.tiktokcdn.com/v.mp4";

    @Test
    public void tiktokPageHandsItsVideoToTheBridgeWhichDownloadsItOnce() {
        GetTiktokLinkThroughWebview screen = Robolectric.buildActivity(GetTiktokLinkThroughWebview.class,
            new Intent().putExtra("myvidurl", LINK)).setup().get();
        WebView page = screen.binding.webView;
        assertEquals(LINK, shadowOf(page).getLastLoadedUrl());
        assertTrue(screen.progressDialog.isShowing());

        // The test calls onPageFinished itself, since Robolectric's WebView fetches no pages.
        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);
        // The script is evaluated only after a delay; one second of looper time covers it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().startsWith("HtmlResultBridge.showHTML("));

        HtmlResultBridge bridge = (HtmlResultBridge) shadowOf(page).getJavascriptInterface("HtmlResultBridge");
        bridge.showHTML(PAGE, VIDEO);
        // A second report after the first is handled must be ignored, so only one download is
        // queued.
        bridge.showHTML(PAGE, "https://v16.tiktokcdn.com/again.mp4");
        // Runs any work the bridge posted to the main looper before the assertions.
        shadowOf(getMainLooper()).idle();

        assertFalse(screen.progressDialog.isShowing());
        assertTrue(screen.handled);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(VIDEO, shadowOf(downloads.getRequest(0)).getUri().toString());
        // The title is a fixed prefix, a run of digits and .mp4.
        assertTrue(shadowOf(downloads.getRequest(0)).getTitle().toString().matches("Tiktok_\\d+\\.mp4"));
    }

    @Test
    public void linkPageReturnsTheAddressItEndsOn() {
        GetLinkThroughWebview screen = Robolectric.buildActivity(GetLinkThroughWebview.class,
            new Intent().putExtra("myvidurl", LINK)).setup().get();
        WebView page = screen.binding.webView;
        assertEquals(LINK, shadowOf(page).getLastLoadedUrl());

        shadowOf(page).getWebViewClient().onPageFinished(page, PAGE);
        // The screen waits before returning a result, so it is not finishing straight after the
        // page load.
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(PAGE, shadowOf(screen).getResultIntent().getStringExtra("myvidurl"));
    }
}
