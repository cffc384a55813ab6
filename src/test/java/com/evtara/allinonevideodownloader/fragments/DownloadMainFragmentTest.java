/*
 * Tests the download page inside MainActivity. An Instagram link, handed in through the
 * "myinstaurl" extra or typed into the link box, is resolved by scripting the snapinsta page in
 * the fragment's WebView. When that finds nothing usable, the page falls back to requesting the
 * link itself with "?__a=1&__d=dis" appended. Each test opens MainActivity, finds the fragment
 * with page, answers the JavaScript callbacks by hand, and checks the DownloadManager requests
 * through downloads, the progress dialog and the started activities. A further test walks the
 * page's paste, clear, method-screen and link-resolver buttons.
 */
package com.evtara.allinonevideodownloader.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import all.free.video.downloader.video.downloader.R;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.activities.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DownloadMainFragmentTest {
    /**
     * One server per test instance, shut down after each test.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * The activity is kept in a field so tests can read the intents it starts.
     */
    private DownloadMainFragment open(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return page(activity);
    }

    /**
     * Idles the main looper first so pending fragment transactions are committed. It throws an
     * AssertionError if MainActivity holds no DownloadMainFragment.
     */
    public static DownloadMainFragment page(MainActivity activity) {
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadMainFragment) return (DownloadMainFragment) f;
        }
        throw new AssertionError("no download page");
    }

    /**
     * Collects the URI of each request for ids 0 up to count - 1, in id order.
     */
    static List<String> downloads() {
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        List<String> uris = new ArrayList<>();
        for (long id = 0; id < shadowOf(dm).getRequestCount(); id++) {
            uris.add(shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
        }
        return uris;
    }

    /** Loads snapinsta, submits the link and returns the page with the first poll's script pending. */
    private ShadowWebView submitAndPoll(DownloadMainFragment page) {
        // The page must already have loaded the snapinsta home page.
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("https://snapinsta.app/", web.getLastLoadedUrl());
        // Finishing that page runs a script that submits the form via .click(). Answering it with
        // "null" and letting two seconds pass on the main looper makes the fragment run its poll
        // script, which is recognised by the '@_@' separator.
        web.getWebViewClient().onPageFinished(page.webView, "https://snapinsta.app/");
        assertTrue(web.getLastEvaluatedJavascript().contains(".click()"));
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(web.getLastEvaluatedJavascript().contains("'@_@'"));
        return web;
    }

    @Test
    public void instagramLinkHandedInIsReadThroughSnapinstaAndSavedOnce() {
        // The link from the extra is placed in the box, and the progress dialog is already showing
        // before any script runs.
        DownloadMainFragment page = open(new Intent().putExtra("myinstaurl", "https://www.instagram.com/p/abc/?igsh=1"));
        assertEquals("https://www.instagram.com/p/abc/?igsh=1", page.linkBox.getText().toString());
        assertTrue(page.getProgressDralogGenaratinglink().isShowing());
        ShadowWebView web = submitAndPoll(page);
        // Page links: site pages are skipped, the token link is a video, the CDN link a photo.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"/@_@/dl.php?token=v1@_@https://scontent.cdninstagram.com/p1.jpg"
                + "@_@https://snapinsta.app/instagram-photo-download@_@/instagram-reels-video-download\"");
        assertEquals(Arrays.asList("https://snapinsta.app/dl.php?token=v1", "https://scontent.cdninstagram.com/p1.jpg"), downloads());
        assertFalse(page.getProgressDralogGenaratinglink().isShowing());
        // A late poll without links after the downloads started asks nothing more.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"\"");
        // The late empty reply leaves the dialog text unchanged and adds no download; the count
        // stays at two.
        assertEquals("Generating link", shadowOf(page.getProgressDralogGenaratinglink()).getMessage().toString());
        assertEquals(2, downloads().size());
    }

    @Test
    public void noSnapinstaLinkAndNoJsonReplyOffersInstagramLogin() throws Exception {
        // The fallback gets an HTML reply rather than JSON, which leads to the login prompt.
        server.enqueue(new MockResponse().setBody("<html>Login</html>"));
        DownloadMainFragment page = open(new Intent());
        // The link points at the mock server, so the fallback request lands there.
        page.linkBox.setText(server.url("/instagram.com/p/abc/").toString());
        page.requireView().findViewById(R.id.btnDownload).performClick();
        // Only skipped links come back, so nothing is downloaded and the fallback request is made
        // instead.
        submitAndPoll(page).getLastEvaluatedJavascriptCallback().onReceiveValue("\"/@_@https://snapinsta.app/\"");
        RecordedRequest asked = server.takeRequest();
        assertEquals("/instagram.com/p/abc/?__a=1&__d=dis", asked.getPath());
        // The prompt appears only after the reply has been handled, so it is polled for.
        AlertDialog prompt = waitForPrompt();
        assertFalse(page.getProgressDralogGenaratinglink().isShowing());
        // Confirming starts InstagramLoginActivity and dismisses the prompt.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstagramLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void fallbackJsonSavesEveryCarouselItemWithTheLoginCookie() throws Exception {
        // A carousel of a video then an image. The video saves its video_versions URL and the
        // image its first candidate, in carousel order.
        server.enqueue(new MockResponse().setBody("{\"items\":[{\"carousel_media\":["
                + "{\"video_versions\":[{\"url\":\"https://cdn.example/v.mp4\"}]},"
                + "{\"image_versions2\":{\"candidates\":[{\"url\":\"https://cdn.example/i.jpg\"}]}}]}]}"));
        DownloadMainFragment page = open(new Intent());
        // The dialog is shown by hand because the method is called directly, and the loop below
        // waits for it to be dismissed.
        page.getProgressDralogGenaratinglink().show();
        // The second argument is sent unchanged as the Cookie header.
        page.downloadInstagramImageOrVideodata(server.url("/p/abc/?__a=1&__d=dis").toString(), "sessionid=7");
        assertEquals("sessionid=7", server.takeRequest().getHeader("Cookie"));
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper until the dialog
        // closes.
        for (int i = 0; i < 250 && page.getProgressDralogGenaratinglink().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("https://cdn.example/v.mp4", "https://cdn.example/i.jpg"), downloads());
        assertFalse(page.getProgressDralogGenaratinglink().isShowing());
    }

    @Test
    public void pageButtonsPasteClearOpenEachScreenWithTheLinkAndTakeBackAResolvedLink() {
        DownloadMainFragment page = open(new Intent());
        View root = page.requireView();
        String link = "https://vm.tiktok.com/ZM1/";
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", link));
        root.findViewById(R.id.btnPaste).performClick();
        assertEquals(link, page.linkBox.getText().toString());
        // buttons and screens are paired by index; each screen name is completed with the app
        // package prefix, and each screen must receive the link as "myvidurl".
        int[] buttons = {R.id.btnTikTokMethod1, R.id.btnTikTokMethod2, R.id.btnTikTokMethod3, R.id.btnTikTokMethod4, R.id.btnTikTokMethod5,
                R.id.btnTikTokMethod6, R.id.btnTikTokMethod7, R.id.btnFacebookMethod1, R.id.btnFacebookMethod2, R.id.btnTikTokWebview, R.id.btnGetTiktokLink};
        String[] screens = {"tiktok_methods.TikTokDownloadCloudBypassWebview", "tiktok_methods.TikTokDownloadCloudBypassWebview_method_2",
                "tiktok_methods.TikTokDownloadCloudBypassWebview_method_3", "tiktok_methods.TikTokDownloadCloudBypassWebview_method_4",
                "tiktok_methods.TikTokDownloadCloudBypassWebview_method_5", "tiktok_methods.TikTokDownloadCloudBypassWebview_method_6",
                "tiktok_methods.TikTokDownloadCloudBypassWebview_method_7", "tiktok_methods.FacebookDownloadCloudBypassWebview_method_1",
                "tiktok_methods.FacebookDownloadCloudBypassWebview_method_2", "activities.TikTokDownloadWebview", "activities.GetTiktokLinkThroughWebview"};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.evtara.allinonevideodownloader." + screens[i], next.getComponent().getClassName());
            assertEquals(link, next.getStringExtra("myvidurl"));
        }
        root.findViewById(R.id.btnSupportedApps).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("AllSupportedApps"));

        root.findViewById(R.id.btnGetLink).performClick();
        // The resolver is started for a result, and the "myvidurl" it returns replaces the text in
        // the link box.
        Intent resolve = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(link, resolve.getStringExtra("myvidurl"));
        shadowOf(activity).receiveResult(resolve, Activity.RESULT_OK, new Intent().putExtra("myvidurl", "https://www.tiktok.com/@u/video/42"));
        assertEquals("https://www.tiktok.com/@u/video/42", page.linkBox.getText().toString());
        root.findViewById(R.id.btnClear).performClick();
        assertEquals("", page.linkBox.getText().toString());
    }

    /**
     * Polls up to about five seconds until the latest dialog is an AlertDialog. If none appears in
     * time, the cast or the isShowing call throws and the test fails.
     */
    private static AlertDialog waitForPrompt() throws InterruptedException {
        for (int i = 0; i < 250 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }
}
