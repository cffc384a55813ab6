/*
 * Robolectric tests for DownloadVideosMain, driven from the main download page. Each test types a
 * link, presses the download button and checks the DownloadManager requests, the shared progress
 * dialog and any toast. Links that need the network go to a local MockWebServer or to a closed
 * port. A replacement ProxySelector makes the x2download host fail, so Facebook links fall back to
 * scraping the page. The network work runs on other threads, so the tests wait by sleeping and
 * idling the main looper, or by joining DownloadVideosMain.downloadThread, before they read
 * results.
 */
package com.evtara.allinonevideodownloader.webservices;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import all.free.video.downloader.video.downloader.R;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.evtara.allinonevideodownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import responses.ResponseCallback;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideosMainTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own server, which is
     * shut down afterwards.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private DownloadMainFragment page;

    @Before
    public void openPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The page is taken from the activity's fragments; if several match, the last one wins,
        // and it stays null if none does.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadMainFragment) page = (DownloadMainFragment) f;
        }
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void download(String link) {
        page.linkBox.setText(link);
        page.requireView().findViewById(R.id.btnDownload).performClick();
    }

    private static List<String> downloads() {
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        List<String> uris = new ArrayList<>();
        // Reads requests by id from 0 up to count minus one, keeping their order.
        for (long id = 0; id < shadowOf(dm).getRequestCount(); id++) {
            uris.add(shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
        }
        return uris;
    }

    private static void waitForDownloads(int count) throws InterruptedException {
        // Checks every 20 ms, up to 500 times, so about ten seconds; then idles the main looper so
        // the UI work posted after the download, such as closing the dialog, runs.
        for (int i = 0; i < 500 && downloads().size() < count; i++) {
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static int deadPort() throws IOException {
        // Binding port 0 takes a free port; closing it leaves a port where connections are
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        return closed.getLocalPort();
    }

    /** Routes the fixed x2download host to a closed local port and returns the selector it replaced. */
    private static ProxySelector failX2download() throws IOException {
        int deadPort = deadPort();
        ProxySelector system = ProxySelector.getDefault();
        // Only x2download.com is sent through an HTTP proxy at the dead port, so its requests
        // fail; every other host, the mock server included, connects directly.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(uri.getHost().equals("x2download.com")
                        ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", deadPort)) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // The default selector is process-wide, so callers restore this one in finally to keep it
        // from affecting other tests.
        return system;
    }

    private static void waitForToast() throws InterruptedException {
        // Unlike waitForDownloads, this idles the looper on each round, because the toast is
        // posted to the main thread.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void facebookLinkFallsBackToThePageVideoWhenX2downloadFails() throws Exception {
        // The page itself is local.
        ProxySelector system = failX2download();
        try {
            // The page holds only an og:video meta tag, whose address is the one the download must
            // use.
            server.enqueue(new MockResponse().setBody("<html><head><meta property=\"og:video\" content=\"https://video.example/fb.mp4\"></head></html>"));
            download(server.url("/facebook.com/watch/?v=1").toString());
            // The progress dialog is up while the scrape runs off the main thread.
            assertTrue(DownloadVideosMain.dialog.isShowing());
            waitForDownloads(1);
        } finally {
            ProxySelector.setDefault(system);
        }
        assertEquals(Collections.singletonList("https://video.example/fb.mp4"), downloads());
        // The scrape requested the mock server at the same path that was typed.
        assertEquals("/facebook.com/watch/?v=1", server.takeRequest().getPath());
        assertFalse(DownloadVideosMain.dialog.isShowing());
    }

    @Test
    public void facebookPageWithoutVideoOrUnreachableShowsTheError() throws Exception {
        ProxySelector system = failX2download();
        try {
            // A page without og:video must end in the error toast and start no download.
            server.enqueue(new MockResponse().setBody("<html><head></head></html>"));
            download(server.url("/facebook.com/watch/?v=2").toString());
            waitForToast();
            assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
            assertFalse(DownloadVideosMain.dialog.isShowing());

            ShadowToast.reset();
            // Runs the scrape thread directly against a closed port, to cover a page that cannot
            // be reached.
            Thread scrape = new app.download.FacebookDownloadThread("http://127.0.0.1:" + deadPort() + "/facebook.com/v", 1);
            scrape.start();
            scrape.join(10000);
            shadowOf(getMainLooper()).idle();
            assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        } finally {
            ProxySelector.setDefault(system);
        }
        assertTrue(downloads().isEmpty());
    }

    @Test
    public void mxTakaTakLinkResolvesToTheCdnVideo() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "https://www.mxtakatak.com/xt0.ab/video/12345?utm=x"));
        download(server.url("/mxtakatak/share").toString());
        // Waits up to ten seconds for the worker thread, then runs the UI work it posted.
        DownloadVideosMain.downloadThread.join(10000);
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("https://mxshorts.akamaized.net/video/12345/download/1/h264_high_720.mp4"), downloads());
        assertFalse(DownloadVideosMain.dialog.isShowing());
    }

    @Test
    public void trillerLinkWithoutVideoIdFailsAndApiReplyIsSaved() throws Exception {
        // The redirect lands on a profile address that has no video id, so nothing can be fetched.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "https://triller.co/@someone"));
        download(server.url("/triller/share").toString());
        DownloadVideosMain.downloadThread.join(10000);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadVideosMain.dialog.isShowing());
        assertTrue(downloads().isEmpty());
        // Given an API reply, the callback saves the video_url in its videos array.
        new ResponseCallback(0).onResponse(new JSONObject("{\"videos\":[{\"video_url\":\"https://v.example/t.mp4\"}]}"));
        assertEquals(Collections.singletonList("https://v.example/t.mp4"), downloads());
        ShadowToast.reset();
        // An unreachable share link gives the same error toast.
        download("http://127.0.0.1:" + deadPort() + "/triller/share");
        DownloadVideosMain.downloadThread.join(10000);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadVideosMain.dialog.isShowing());
    }

    @Test
    public void tiktokLinkOffersMethodsThatOpenTheirScreen() {
        download("https://www.tiktok.com/@u/video/42");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // On a TikTok link a sheet of methods appears; option 2 opens method 3 with the link as
        // myvidurl and closes both the sheet and the progress dialog.
        sheet.findViewById(R.id.tiktokOption2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TikTokDownloadCloudBypassWebview_method_3.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.tiktok.com/@u/video/42", next.getStringExtra("myvidurl"));
        assertFalse(sheet.isShowing());
        assertFalse(DownloadVideosMain.dialog.isShowing());

        download("https://vm.tiktok.com/ZM1/");
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tiktokOption1).performClick();
        // Option 1 opens method 7.
        assertEquals(TikTokDownloadCloudBypassWebview_method_7.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        download("https://vm.tiktok.com/ZM2/");
        sheet = ShadowDialog.getLatestDialog();
        // Cancel closes the sheet and the progress dialog and starts nothing.
        sheet.findViewById(R.id.tiktokOptionsCancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(DownloadVideosMain.dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyAndUnsupportedLinksStartNothing() {
        download("");
        // An empty link brings up an AlertDialog hint, which its positive button dismisses.
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(hint.isShowing());
        // A link from a host that is not supported gives the error toast and no download.
        download("https://example.com/video/1");
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        assertFalse(DownloadVideosMain.dialog.isShowing());
        assertTrue(downloads().isEmpty());
    }
}
