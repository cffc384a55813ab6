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
import androidx.test.core.app.ApplicationProvider;

import app.core.PostJsInterface;

import com.evtara.allinonevideodownloader.activities.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;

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
    private final MockWebServer server = new MockWebServer();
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
        return Robolectric.buildActivity(FacebookWebviewNew.class, new Intent().putExtra("url", url)).setup().get();
    }

    private static File awaitFile(File dir) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0 && files[0].length() > 0) return files[0];
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void instagramPostScriptRunsAndSavePostDownloadsVideo() throws Exception {
        FacebookWebviewNew activity = open("https://www.instagram.com/");
        ShadowWebView web = shadowOf(activity.binding.webView);
        assertEquals("https://www.instagram.com/", web.getLastLoadedUrl());
        String script = IOUtils.toString(ApplicationProvider.getApplicationContext().getAssets().open("InstaDownloader.js"), StandardCharsets.UTF_8);

        web.getWebViewClient().onPageFinished(activity.binding.webView, "https://www.instagram.com/p/abc/");
        assertEquals(script, web.getLastEvaluatedJavascript());

        server.enqueue(new MockResponse().setBody("VIDEO"));
        String video = server.url("/v/clip.mp4?token=1").toString();
        PostJsInterface bridge = (PostJsInterface) web.getJavascriptInterface("Android");
        bridge.savePost(video + ",https://cdn.example/p.jpg", "t", "https://www.instagram.com/p/abc/", "d", "u", "p", video);
        File saved = awaitFile(videos);
        assertNotNull(saved);
        assertTrue(saved.getName().matches("\\d+\\.mp4"));
        assertEquals("VIDEO", FileUtils.readFileToString(saved, StandardCharsets.UTF_8));
    }

    @Test
    public void postMediaRules() throws Exception {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        PostJsInterface bridge = (PostJsInterface) shadowOf(activity.binding.webView).getJavascriptInterface("Android");
        bridge.savePost("undefined", "t", "u", "d", "n", "p", "v");
        bridge.savePost(" ", "t", "u", "d", "n", "p", "v");
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setBody("IMG"));
        bridge.savePost(server.url("/a.jpg") + "," + server.url("/b.mp4"), "t", "u", "d", "n", "p", "v");
        File saved = awaitFile(images);
        assertNotNull(saved);
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        assertEquals("/a.jpg", server.takeRequest().getPath());
        File[] noVideos = videos.listFiles();
        assertTrue(noVideos == null || noVideos.length == 0);
    }

    @Test
    public void pageDownloadIsSavedFromItsUrl() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        DownloadListener listener = shadowOf(activity.binding.webView).getDownloadListener();
        listener.onDownloadStart("https://video.example/x/clip.mp4?a=1", "ua", "", "video/mp4", 10);
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        assertEquals("https://video.example/x/clip.mp4?a=1", String.valueOf(shadowOf(request).getUri()));
        assertTrue(String.valueOf(shadowOf(request).getTitle()).matches("\\d+\\.mp4"));
    }

    @Test
    public void barPastesBrowsesAndCloses() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        ShadowWebView web = shadowOf(activity.binding.webView);
        String link = "https://m.facebook.com/story.php?id=1";
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("l", link));
        activity.binding.pasteButton.performClick();
        assertEquals(link, web.getLastLoadedUrl());
        assertEquals(link, activity.binding.linkText.getText().toString());
        web.pushEntryToHistory("https://m.facebook.com/");
        web.pushEntryToHistory(link);
        activity.binding.backButton.performClick();
        assertEquals("https://m.facebook.com/", activity.binding.webView.getOriginalUrl());
        activity.binding.nextButton.performClick();
        assertEquals(link, activity.binding.webView.getOriginalUrl());
        activity.binding.homeButton.performClick();
        assertEquals("https://m.facebook.com/", web.getLastLoadedUrl());
        activity.binding.closeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void directVideoIsSavedAfterConfirm() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
        FacebookWebviewNew bridge = (FacebookWebviewNew) shadowOf(activity.binding.webView).getJavascriptInterface("FBDownloader");
        bridge.processVideo("https://video.example/v/9.mp4?x=1", "9");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        assertEquals("https://video.example/v/9.mp4?x=1", String.valueOf(shadowOf(request).getUri()));
        assertEquals("9.mp4", String.valueOf(shadowOf(request).getTitle()));
    }

    @Test
    public void chosenFileReachesThePage() {
        FacebookWebviewNew activity = open("https://m.facebook.com/");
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
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, params));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(999, chooser.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, received[0]);
        assertNull(activity.binding.webView.filePathCallback);
    }

    @Test
    public void logoutWipesCookiesAndReloadsHome() {
        FacebookWebviewNew activity = open("https://www.instagram.com/");
        CookieManager.getInstance().setCookie("https://www.instagram.com", "sessionid=1");
        activity.binding.webView.loadUrl("https://www.instagram.com/p/abc/");
        activity.binding.logoutButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CookieManager.getInstance().getCookie("https://www.instagram.com"));
        assertEquals("https://www.instagram.com/", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
