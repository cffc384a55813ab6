/*
 * Tests FacebookWebviewNew, the in-app browser activity, through Robolectric's ShadowWebView. Page
 * media reach disk through the PostJsInterface bridge registered as Android, which fetches each
 * link over HTTP into the videos or images clone folder under Download/InstaStory. A MockWebServer
 * serves those bodies and counts the requests. Plain page downloads and videos confirmed through
 * the FBDownloader bridge go to the shadow DownloadManager instead. Other cases cover the toolbar
 * buttons, the file chooser round trip and logout.
 */
package com.evtara.allinonevideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import all.free.video.downloader.video.downloader.R;

import app.core.PostJsInterface;
import app.media.ui.BrowseFragment;

import com.evtara.allinonevideodownloader.activities.BulkDownloaderTest;
import com.evtara.allinonevideodownloader.activities.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FacebookWebviewNewTest {
    /**
     * A fresh server for each test, started and shut down around it by start and stop.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Where the bridge saves videos; images go to the folder below.
     */
    private final File videos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/videos/clone");
    private final File images = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/images/clone");

    @Before
    public void start() throws Exception {
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private FacebookWebviewNew open(String url) {
        // Launches with the given page as the url extra, as the Browse tiles do.
        return Robolectric.buildActivity(FacebookWebviewNew.class, new Intent().putExtra("url", url)).setup().get();
    }

    /** Opens the page from its Browse tile, as the user does. */
    private static FacebookWebviewNew fromTile(int tile) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrowseFragment browse = new BrowseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browse).commitNow();
        browse.requireView().findViewById(tile).performClick();
        // The intent the tile started feeds a real FacebookWebviewNew launch.
        return Robolectric.buildActivity(FacebookWebviewNew.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Waits, idling the main thread where each finished file is reported, for count written files in dir. */
    private static File[] awaitFiles(File dir, int count) throws InterruptedException {
        BulkDownloaderTest.await(() -> {
            // Only non-empty files count, since a file can exist before its body is written.
            File[] files = dir.listFiles(file -> file.length() > 0);
            return files != null && files.length >= count;
        });
        return dir.listFiles();
    }

    @Test
    public void instagramPostScriptRunsAndSavePostDownloadsEveryMedium() throws Exception {
        FacebookWebviewNew activity = fromTile(R.id.instaapp);
        ShadowWebView web = shadowOf(activity.binding.webView);
        // The tile's url extra is the first page loaded.
        assertEquals("https://www.instagram.com/", web.getLastLoadedUrl());
        String script = IOUtils.toString(ApplicationProvider.getApplicationContext().getAssets().open("InstaDownloader.js"), StandardCharsets.UTF_8);

        web.getWebViewClient().onPageFinished(activity.binding.webView, "https://www.instagram.com/p/abc/");
        // Finishing a page load evaluates the asset script unchanged, so the two must match
        // exactly.
        assertEquals(script, web.getLastEvaluatedJavascript());

        // Bodies are handed out in request order, so VIDEO landing in the video file means the
        // video is fetched first.
        server.enqueue(new MockResponse().setBody("VIDEO"));
        server.enqueue(new MockResponse().setBody("PIC1"));
        server.enqueue(new MockResponse().setBody("PIC2"));
        // The query on the video link shows that the saved name still ends in .mp4.
        String video = server.url("/v/clip.mp4?token=1").toString();
        PostJsInterface bridge = (PostJsInterface) web.getJavascriptInterface("Android");
        // The first argument lists every media link separated by commas, and the last repeats the
        // video link; the values in between are placeholders here.
        bridge.savePost(video + "," + server.url("/p1.jpg") + "," + server.url("/p2.jpg"), "t", "https://www.instagram.com/p/abc/", "d", "u", "p", video);
        File[] savedImages = awaitFiles(images, 2);
        File[] savedVideos = awaitFiles(videos, 1);
        assertEquals(1, savedVideos.length);
        // Saved names are two digit groups joined by an underscore, plus the extension.
        assertTrue(savedVideos[0].getName().matches("\\d+_\\d+\\.mp4"));
        assertEquals("VIDEO", FileUtils.readFileToString(savedVideos[0], StandardCharsets.UTF_8));
        List<String> pictures = new ArrayList<>();
        for (File image : savedImages) {
            assertTrue(image.getName().matches("\\d+_\\d+\\.jpg"));
            pictures.add(FileUtils.readFileToString(image, StandardCharsets.UTF_8));
        }
        // Sorted because a directory listing has no set order.
        Collections.sort(pictures);
        assertEquals(Arrays.asList("PIC1", "PIC2"), pictures);
        // Three fetches for three links, with none repeated.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void postMediaRules() throws Exception {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        PostJsInterface bridge = (PostJsInterface) shadowOf(activity.binding.webView).getJavascriptInterface("Android");
        // The text undefined and a blank value both start no fetch.
        bridge.savePost("undefined", "t", "u", "d", "n", "p", "v");
        bridge.savePost(" ", "t", "u", "d", "n", "p", "v");
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("IMG"));
        bridge.savePost(server.url("/a.jpg").toString(), "t", "u", "d", "n", "p", "v");
        assertEquals("IMG", FileUtils.readFileToString(awaitFiles(images, 1)[0], StandardCharsets.UTF_8));
        // Idling runs anything posted after the save; the count staying at 1 shows that no second
        // fetch followed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.getRequestCount());
        assertEquals(1, images.listFiles().length);
        File[] noVideos = videos.listFiles();
        // listFiles gives null when the folder was never created, which also counts as no video.
        assertTrue(noVideos == null || noVideos.length == 0);
    }

    @Test
    public void pageDownloadIsSavedFromItsUrl() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        DownloadListener listener = shadowOf(activity.binding.webView).getDownloadListener();
        // Page downloads bypass the bridge and go to DownloadManager with the link unchanged.
        listener.onDownloadStart("https://video.example/x/clip.mp4?a=1", "ua", "", "video/mp4", 10);
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        assertEquals("https://video.example/x/clip.mp4?a=1", String.valueOf(shadowOf(request).getUri()));
        // The title is digits plus .mp4, the extension taken from the path despite the query.
        assertTrue(String.valueOf(shadowOf(request).getTitle()).matches("\\d+\\.mp4"));
    }

    @Test
    public void barPastesBrowsesAndCloses() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        ShadowWebView web = shadowOf(activity.binding.webView);
        String link = "https://m.facebook.com/story.php?id=1";
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", link));
        // Paste reads the primary clip, loads it and shows it in the link field.
        activity.binding.pasteButton.performClick();
        assertEquals(link, web.getLastLoadedUrl());
        assertEquals(link, activity.binding.linkText.getText().toString());
        // Two history entries give back and next somewhere to go.
        web.pushEntryToHistory("https://m.facebook.com/");
        web.pushEntryToHistory(link);
        activity.binding.backButton.performClick();
        assertEquals("https://m.facebook.com/", activity.binding.webView.getOriginalUrl());
        activity.binding.nextButton.performClick();
        assertEquals(link, activity.binding.webView.getOriginalUrl());
        activity.binding.homeButton.performClick();
        // Home reloads the page the activity was opened with.
        assertEquals("https://m.facebook.com/", web.getLastLoadedUrl());
        activity.binding.closeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Close starts MainActivity and finishes this activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void directVideoIsSavedAfterConfirm() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        // The FBDownloader interface is the activity itself.
        FacebookWebviewNew bridge = (FacebookWebviewNew) shadowOf(activity.binding.webView).getJavascriptInterface("FBDownloader");
        bridge.processVideo("https://video.example/v/9.mp4?x=1", "9");
        // processVideo hands the dialog to the main thread, so the dialog exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        assertEquals("https://video.example/v/9.mp4?x=1", String.valueOf(shadowOf(request).getUri()));
        // The request is titled with the given id plus .mp4: 9 gives 9.mp4.
        assertEquals("9.mp4", String.valueOf(shadowOf(request).getTitle()));
    }

    @Test
    public void chosenFileReachesThePage() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        // A one-slot array, since the lambda cannot assign a local variable.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[0]; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        WebView webView = activity.binding.webView;
        // Returning true tells the WebView that the activity handles the choice.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, params));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(999, chooser.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A RESULT_OK reply with a data Uri reaches the page as a one-element array.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);
        // The stored callback is cleared once it has been used.
        assertNull(activity.binding.webView.filePathCallback);
    }

    @Test
    public void logoutWipesCookiesAndReloadsHome() {
        FacebookWebviewNew activity = open("https://www.instagram.com/");
        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=1");
        // A post page is loaded so the reload below can be told apart from staying on the current
        // page.
        activity.binding.webView.loadUrl("https://www.instagram.com/p/abc/");
        activity.binding.logoutButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CookieManager.getInstance().getCookie("https://www.instagram.com"));
        // After confirming, the cookies are gone and the home page from the url extra is loaded
        // again, not the post.
        assertEquals("https://www.instagram.com/", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
