/*
 * Robolectric tests for the download-method screens. Each screen is a MethodWebviewActivity that
 * loads a start page, fills the site's form with the shared link, polls the page with JavaScript,
 * and hands the first video address it gets to DownloadManager before closing. The download helper
 * chains open, finishPage, poll, answer and assertDownloaded in the order a real run takes. Each
 * screen's test passes its start page, whether that page first loads in the WebViewDialog
 * fragment, the form field its script must name, its poll script and its file-name prefix. The
 * rule tests cover null and late answers, escaping the link, the start-page timeout, rotation,
 * opening TikTok, load progress and the plain TikTok site screen.
 */
package com.evtara.allinonevideodownloader.tiktok_methods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.evtara.allinonevideodownloader.activities.TikTokDownloadWebview;
import com.evtara.allinonevideodownloader.extraFeatures.TikTokWebview;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DownloadMethodScreensTest {
    /**
     * Passed as the myvidurl extra; a form script must contain it quoted, as value ='...'.
     */
    static final String LINK = "https://vm.tiktok.com/ZMabc/";
    /**
     * Every fake poll answer carries this address, and it is the one the download request must
     * use.
     */
    static final String VIDEO = "https://v16.tiktokcdn.com/v.mp4";
    static final String HOME = MethodWebviewActivity.HOME_PAGE;

    // --- one download per screen: start page, form fill, poll, result, single download, screen closed

    @Test
    public void method1PollFillsFormAndReadsFifthLink() {
        // A null fill skips the form check here; method 1's one-time submit has its own test
        // below.
        download(TikTokDownloadCloudBypassWebview.class, HOME, false, null, "('a')[5]", "Tiktok_");
    }

    @Test
    public void method2() {
        download(TikTokDownloadCloudBypassWebview_method_2.class, HOME, false, "inputboxurl", "('a')[0]", "Tiktok_");
    }

    @Test
    public void method3TakesFirstCdnLinkOfAllHrefs() {
        // Method 3 goes through the dialog, and its start page is a fixed site rather than HOME.
        MethodWebviewActivity screen = open(TikTokDownloadCloudBypassWebview_method_3.class, "https://musicaldown.com/", true);
        WebView page = finishPage(screen, "link_url");
        // Method 3's poll script joins every href with '@_@'.
        poll(page, "'@_@'");
        // Three joined hrefs; the request must be for VIDEO, the first entry, and assertDownloaded
        // allows only one request, although a second .mp4 address follows.
        answer(page, "\"" + VIDEO + "@_@https://musicaldown.com/x@_@https://a.muscdn.xyz/2.mp4\"");
        assertDownloaded("Tiktok_");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void method4() {
        // Method 4's start page carries the link URL-encoded in its query, and no form script is
        // checked for it.
        download(TikTokDownloadCloudBypassWebview_method_4.class, "https://ttdownloader.com/?url=" + Uri.encode(LINK), true, null, "('a')[12]", "Tiktok_");
    }

    @Test
    public void method5() {
        download(TikTokDownloadCloudBypassWebview_method_5.class, HOME, false, "main_page_text", "('a')[6]", "Tiktok_video_");
    }

    @Test
    public void method6() {
        // This site's field is matched by its quoted name, "url".
        download(TikTokDownloadCloudBypassWebview_method_6.class, "https://getvidtik.com/", true, "\"url\"", "('a')[7]", "Tiktok_");
    }

    @Test
    public void method7() {
        download(TikTokDownloadCloudBypassWebview_method_7.class, HOME, true, "inputboxurl", "('a')[0]", "Tiktok_");
    }

    @Test
    public void tikTokDownloadWebview() {
        download(TikTokDownloadWebview.class, HOME, false, "main_page_text", "('a')[5]", "Tiktok_");
    }

    @Test
    public void facebookMethod1() {
        download(FacebookDownloadCloudBypassWebview_method_1.class, HOME, true, "inputboxurl", "('a')[0]", "Facebook_");
    }

    @Test
    public void facebookMethod2() {
        download(FacebookDownloadCloudBypassWebview_method_2.class, HOME, false, "inputboxurl", "('a')[21]", "Facebook_");
    }

    // --- rules

    @Test
    public void onlyALinkIsTakenDownloadedOnceAndPollingStops() {
        // Method 7 is used because it goes through the dialog and fills a form, so every step runs
        // before polling starts.
        MethodWebviewActivity screen = open(TikTokDownloadCloudBypassWebview_method_7.class, HOME, true);
        WebView page = finishPage(screen, "inputboxurl");
        poll(page, "('a')[0]");
        ValueCallback<String> first = shadowOf(page).getLastEvaluatedJavascriptCallback();
        // A JavaScript null reaches the callback as the string "null"; it must start no download
        // and must leave the screen open.
        first.onReceiveValue("null");
        assertEquals(0, downloads().getRequestCount());
        assertFalse(screen.isFinishing());

        // Polling goes on after a null answer, and each round uses a new callback.
        poll(page, "('a')[0]");
        ValueCallback<String> second = shadowOf(page).getLastEvaluatedJavascriptCallback();
        assertNotSame(first, second);
        // Only the first real address counts: the late answer on the same callback adds no second
        // request, and assertDownloaded checks the count.
        second.onReceiveValue("\"" + VIDEO + "\"");
        second.onReceiveValue("\"https://v16.tiktokcdn.com/late.mp4\"");
        assertDownloaded("Tiktok_");

        // After the download, six more seconds of main-looper time bring no new poll, so the last
        // callback is still the second one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSame(second, shadowOf(page).getLastEvaluatedJavascriptCallback());
    }

    @Test
    public void method1SubmitsItsFormOnceAndThenOnlyPolls() {
        MethodWebviewActivity screen = open(TikTokDownloadCloudBypassWebview.class, HOME, false);
        List<String> scripts = new ArrayList<>();
        // Records each script instead of running it, so every script the client sends can be
        // counted.
        WebView page = new WebView(screen) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                scripts.add(script);
            }
        };
        // Hands the recording page to the screen's own client, so the scripts it triggers land in
        // the list.
        shadowOf(screen.binding.webView).getWebViewClient().onPageFinished(page, HOME);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Over six seconds the submit click is sent once, while the poll for anchor index 5 runs
        // three times.
        assertEquals(1, scripts.stream().filter(js -> js.contains(".click()")).count());
        assertEquals(3, scripts.stream().filter(js -> js.contains("('a')[5]")).count());
    }

    @Test
    public void linkIsEscapedInsideTheFormScript() {
        // The link holds a quote and a backslash; the script must escape each with a backslash, so
        // a'b\c becomes a\'b\\c in the JavaScript source.
        Intent intent = new Intent().putExtra("myvidurl", "https://vm.tiktok.com/a'b\\c/");
        MethodWebviewActivity screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_2.class, intent).setup().get();
        WebView page = screen.binding.webView;
        shadowOf(page).getWebViewClient().onPageFinished(page, HOME);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("value ='https://vm.tiktok.com/a\\'b\\\\c/';"));
    }

    @Test
    public void startPageTimeoutLoadsTheFallbackPage() {
        MethodWebviewActivity screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_4.class,
            new Intent().putExtra("myvidurl", LINK)).setup().get();
        // Right after setup, with only the queued work run, the main WebView has loaded nothing,
        // because the start page is tried in the dialog first.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(screen.binding.webView).getLastLoadedUrl());

        // After 21 seconds with no answer from the dialog, the screen loads the start page itself,
        // here with LINK encoded as https%3A%2F%2F..., and the dialog is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("https://ttdownloader.com/?url=https%3A%2F%2Fvm.tiktok.com%2FZMabc%2F",
            shadowOf(screen.binding.webView).getLastLoadedUrl());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("WebViewDialog"));
    }

    @Test
    public void rotatingWhileTheStartPageLoadsStillReachesTheFallbackAndPolls() {
        ActivityController<TikTokDownloadCloudBypassWebview_method_3> controller = Robolectric.buildActivity(
            TikTokDownloadCloudBypassWebview_method_3.class, new Intent().putExtra("myvidurl", LINK)).setup();
        shadowOf(getMainLooper()).idle();
        // Recreating during the start-page wait checks that the new instance still reaches its
        // fallback page.
        MethodWebviewActivity screen = controller.recreate().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("https://musicaldown.com/", shadowOf(screen.binding.webView).getLastLoadedUrl());

        WebView page = finishPage(screen, "link_url");
        poll(page, "'@_@'");
        ValueCallback<String> first = shadowOf(page).getLastEvaluatedJavascriptCallback();
        poll(page, "'@_@'");
        // A new callback on the second round shows that polling goes on after rotation.
        assertNotSame(first, shadowOf(page).getLastEvaluatedJavascriptCallback());
    }

    @Test
    public void openTikTokStartsTheAppOrToastsWhenMissing() {
        MethodWebviewActivity screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_3.class,
            new Intent().putExtra("myvidurl", LINK)).setup().get();
        // The binding's url view is the button that opens TikTok.
        View openTikTok = (View) screen.binding.url;
        openTikTok.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zhiliaoapp.musically", started.getPackage());
        assertEquals("https://www.tiktok.com/", started.getDataString());

        // With checkActivities on, startActivity fails when no activity can handle the Intent,
        // which stands for TikTok not being installed; the screen must answer with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openTikTok.performClick();
        assertEquals("Tiktok not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chromeClientShowsLoadProgressAndSiteDownloadsAreSaved() {
        MethodWebviewActivity screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_4.class,
            new Intent().putExtra("myvidurl", LINK)).setup().get();
        ShadowWebView page = shadowOf(screen.binding.webView);
        // The page is finished first; then progress 30 shows the bar and progress 100 hides it.
        page.getWebViewClient().onPageFinished(screen.binding.webView, LINK);
        page.getWebChromeClient().onProgressChanged(screen.binding.webView, 30);
        assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
        page.getWebChromeClient().onProgressChanged(screen.binding.webView, 100);
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());

        screen = Robolectric.buildActivity(TikTokDownloadCloudBypassWebview_method_2.class, new Intent().putExtra("myvidurl", LINK)).setup().get();
        // A download started by the site itself goes through the download listener; on method 2 it
        // is saved with the Tiktok_video_ prefix.
        shadowOf(screen.binding.webView).getDownloadListener().onDownloadStart(VIDEO, "", "", "video/mp4", 1);
        assertDownloaded("Tiktok_video_");
    }

    @Test
    public void tikTokSiteScreenHidesItsBarAfterLoading() {
        TikTokWebview screen = Robolectric.buildActivity(TikTokWebview.class).setup().get();
        WebView page = screen.binding.webView;
        assertEquals("https://www.tiktok.com/", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://www.tiktok.com/");
        // The bar must be hidden within 500 ms after the page finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
    }

    // --- helpers

    private void download(Class<? extends MethodWebviewActivity> cls, String startPage, boolean viaDialog,
                          String fill, String pollScript, String namePrefix) {
        // The screen is opened with LINK, and its start page must be loaded in the main WebView.
        MethodWebviewActivity screen = open(cls, startPage, viaDialog);
        // The page is finished, and the form script is checked if the screen fills one.
        WebView page = finishPage(screen, fill);
        // One poll round must run this screen's script.
        poll(page, pollScript);
        // The fake answer is JSON-quoted, as evaluateJavascript delivers strings.
        answer(page, "\"" + VIDEO + "\"");
        assertDownloaded(namePrefix);
        // The screen closes itself once the download is queued.
        assertTrue(screen.isFinishing());
    }

    /** Starts the screen with the link; a start page goes through the dialog, which answers it loaded. */
    private MethodWebviewActivity open(Class<? extends MethodWebviewActivity> cls, String startPage, boolean viaDialog) {
        MethodWebviewActivity screen = Robolectric.buildActivity(cls, new Intent().putExtra("myvidurl", LINK)).setup().get();
        // Runs the work queued during setup, which opens the WebViewDialog for screens whose start
        // page goes through it.
        shadowOf(getMainLooper()).idle();
        if (viaDialog) {
            Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("WebViewDialog");
            WebView dialogPage = (WebView) dialog.getView();
            assertEquals(startPage, shadowOf(dialogPage).getLastLoadedUrl());
            // Finishing the dialog's page tells the screen that the start page loaded; the screen
            // then loads it in its own WebView.
            shadowOf(dialogPage).getWebViewClient().onPageFinished(dialogPage, startPage);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(startPage, shadowOf(screen.binding.webView).getLastLoadedUrl());
        return screen;
    }

    private WebView finishPage(MethodWebviewActivity screen, String fill) {
        WebView page = screen.binding.webView;
        // Finishes the page with the address the screen last loaded, as a real load would.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        if (fill != null) {
            // The script must name the field, set it to LINK and click submit; the script text is
            // shown if the check fails.
            String js = shadowOf(page).getLastEvaluatedJavascript();
            assertTrue(js, js.contains(fill) && js.contains("value ='" + LINK + "'") && js.contains(".click()"));
        }
        return page;
    }

    private void poll(WebView page, String pollScript) {
        // Two seconds of looper time let one poll round run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.contains(pollScript));
    }

    private void answer(WebView page, String result) {
        // Answers the most recent evaluateJavascript call, which is the latest poll.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(result);
    }

    static ShadowDownloadManager downloads() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow records requests instead of downloading anything.
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Exactly one request: the unquoted video address, saved as prefix + millis + ".mp4". */
    static void assertDownloaded(String namePrefix) {
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals(VIDEO, shadowOf(request).getUri().toString());
        String title = shadowOf(request).getTitle().toString();
        // The prefix is used as a regex; the prefixes passed hold only letters and underscores, so
        // they match literally, for example Tiktok_123.mp4.
        assertTrue(title, title.matches(namePrefix + "\\d+\\.mp4"));
    }
}
