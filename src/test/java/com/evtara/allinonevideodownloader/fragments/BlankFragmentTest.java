/*
 * Tests the Instagram story panel BlankFragment against a MockWebServer that plays the story API.
 * setUp points the static BlankFragment.STORY_API at the server and clears the static
 * ToastUtils.cookie. open attaches the fragment to a bare AppCompatActivity. loggedIn seeds
 * InstagramPrefs with a session, then waits for the tray request and the user adapter. Tests cover
 * the login round trip through InstagramLoginActivity, logout, tapping a tray user to load its
 * reel and download each item, search filtering, and replies that lack stories. Replies come from
 * the JSON constants below, and results that land after the call returns are waited for with
 * await.
 */
package com.evtara.allinonevideodownloader.fragments;

import static com.evtara.allinonevideodownloader.activities.BulkDownloaderTest.await;
import static com.evtara.allinonevideodownloader.activities.BulkDownloaderTest.bind;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.InstaUserViewHolder;
import app.holders.StoryGridViewHolder;
import app.instagram.InstagramPrefs;
import app.media.ui.StoryCallback;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.activities.InstagramLoginActivity;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlankFragmentTest {
    /**
     * The format arguments are id, pk, username and full_name in that order; the profile picture
     * URL is the same for every user.
     */
    static final String USER = "{\"id\":\"%s\",\"user\":{\"pk\":\"%s\",\"username\":\"%s\",\"full_name\":\"%s\",\"profile_pic_url\":\"http://127.0.0.1:9/p.jpg\"}}";
    /**
     * Two tray users, alice with id 11 and bob with id 22. That makes the user list count 2, and
     * filtering by "ALI" leaves one.
     */
    static final String TRAY = "{\"tray\":[" + String.format(USER, "11", "11", "alice", "Alice A") + ","
            + String.format(USER, "22", "22", "bob", "Bob B") + "],\"status\":\"ok\"}";
    /**
     * Reel of user 11. s1 is media_type 2 with a video URL and a cover candidate; s2 is media_type
     * 1 with two image candidates. The tests expect s1 to download v1.mp4 as "instastory_s1.mp4",
     * and s2 to download its first candidate c2.jpg, not small.jpg, as "instastory_s2.png".
     */
    static final String REEL = "{\"id\":\"11\",\"items\":["
            + "{\"id\":\"s1\",\"media_type\":2,\"video_versions\":[{\"url\":\"http://127.0.0.1:9/v1.mp4\"}],\"image_versions2\":{\"candidates\":[{\"url\":\"http://127.0.0.1:9/c1.jpg\"}]}},"
            + "{\"id\":\"s2\",\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"http://127.0.0.1:9/c2.jpg\"},{\"url\":\"http://127.0.0.1:9/small.jpg\"}]}}]}";

    MockWebServer server;
    AppCompatActivity host;
    BlankFragment panel;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test. STORY_API is static and is overwritten here each time so the
        // fragment talks to this server.
        server = new MockWebServer();
        server.start();
        BlankFragment.STORY_API = server.url("/api/v1/").toString();
        // ToastUtils.cookie is static and shared, so it is reset to keep one test's login from
        // leaking into the next.
        ToastUtils.cookie = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    void open() {
        // commitNow makes panel.binding usable as soon as open returns.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        panel = new BlankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
    }

    void loggedIn() throws Exception {
        // The session is saved, and the tray reply queued, before open, because the fragment asks
        // for the tray as soon as it sees a logged-in state.
        new InstagramPrefs(RuntimeEnvironment.getApplication()).save(new ModelInstagramPref("sessionid=abc", "true"));
        server.enqueue(new MockResponse().setBody(TRAY));
        open();
        // Waits up to five seconds. On timeout takeRequest returns null, and the test fails with a
        // NullPointerException here.
        assertEquals("/api/v1/feed/reels_tray/", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        await(() -> panel.userAdapter != null);
    }

    /**
     * Checks ids 0 through count + 1 and keeps the last one that exists. The result is the newest
     * request whether numbering starts at 0 or 1; with two requests, ids 0 to 3 are checked.
     */
    static DownloadManager.Request lastDownload() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request last = null;
        for (long id = 0; id <= dm.getRequestCount() + 1; id++) {
            if (dm.getRequest(id) != null) last = dm.getRequest(id);
        }
        return last;
    }

    @Test
    public void privateDownloadOptionLogsInAndLoadsTheStoryTray() throws Exception {
        open();
        // The results area stays hidden until a tray has loaded.
        assertEquals(View.GONE, panel.binding.root.getVisibility());
        panel.binding.headerLayout.performClick();
        // The started intent is kept both to build the login screen and to hand the result back to
        // the host later.
        Intent login = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(InstagramLoginActivity.class.getName(), login.getComponent().getClassName());

        InstagramLoginActivity screen = Robolectric.buildActivity(InstagramLoginActivity.class, login).setup().get();
        WebView web = screen.binding.webView;
        assertEquals(InstagramLoginActivity.LOGIN_URL, shadowOf(web).getLastLoadedUrl());
        // Any progress under completion shows the refresh spinner; 40 is just one such value.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertTrue(screen.binding.swipeRefresh.isRefreshing());
        // The first finish has no session cookie, so the screen stays open. After the cookie is
        // set, the same finish closes it with RESULT_OK, stores "true" and copies the cookie into
        // ToastUtils.cookie.
        shadowOf(web).getWebViewClient().onPageFinished(web, InstagramLoginActivity.LOGIN_URL);
        assertFalse(screen.isFinishing());
        CookieManager.getInstance().setCookie(InstagramLoginActivity.LOGIN_URL, "sessionid=abc");
        shadowOf(web).getWebViewClient().onPageFinished(web, InstagramLoginActivity.LOGIN_URL);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("true", new InstagramPrefs(screen).getPref().getPREFERENCE_ISINSTAGRAMLOGEDIN());
        assertTrue(ToastUtils.cookie.contains("sessionid=abc"));

        // The tray reply is queued before the result is delivered, since receiving RESULT_OK is
        // what triggers the tray request.
        server.enqueue(new MockResponse().setBody(TRAY));
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, null);
        RecordedRequest tray = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/feed/reels_tray/", tray.getPath());
        // The tray request must carry the saved session cookie.
        assertTrue(tray.getHeader("Cookie").contains("sessionid=abc"));
        await(() -> panel.userAdapter != null);
        assertEquals(View.VISIBLE, panel.binding.root.getVisibility());
        assertEquals(2, panel.binding.resultList.getAdapter().getItemCount());
        assertEquals(View.GONE, panel.binding.spinnerB.getVisibility());
    }

    @Test
    public void privateDownloadOptionLogsOutWhenLoggedIn() throws Exception {
        loggedIn();
        panel.binding.headerLayout.performClick();
        // While logged in, the header shows a confirm dialog instead of starting login. Confirming
        // removes the saved prefs entirely (getPref returns null), clears the shared cookie and
        // hides the results.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(new InstagramPrefs(host).getPref());
        assertNull(ToastUtils.cookie);
        assertEquals(View.GONE, panel.binding.root.getVisibility());
    }

    @Test
    public void tappedTrayUserShowsItsStoriesAndEachSavesItsMedia() throws Exception {
        loggedIn();
        // bind from BulkDownloaderTest returns a bound holder for a list position, so views can be
        // read without a real layout pass.
        InstaUserViewHolder alice = (InstaUserViewHolder) bind(panel.binding.resultList, 0);
        assertEquals("alice", alice.username.getText().toString());
        server.enqueue(new MockResponse().setBody(REEL));
        // Tapping a user asks for that user's reel by pk (11 for alice). Unlike the tray check,
        // the Cookie header here must equal the session string exactly.
        alice.itemLayout.performClick();
        RecordedRequest reel = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/feed/user/11/reel_media/", reel.getPath());
        assertEquals("sessionid=abc", reel.getHeader("Cookie"));
        await(() -> panel.storyAdapter != null);
        assertSame(panel.storyAdapter, panel.binding.recentList.getAdapter());
        // Stories are shown in a three-column grid in the second list.
        assertEquals(3, ((GridLayoutManager) panel.binding.recentList.getLayoutManager()).getSpanCount());

        StoryGridViewHolder video = (StoryGridViewHolder) bind(panel.binding.recentList, 0);
        // The video item shows its video view, and its download uses the video_versions URL with
        // an .mp4 title.
        assertEquals(View.VISIBLE, video.videoView.getVisibility());
        video.downloadButton.performClick();
        assertEquals("http://127.0.0.1:9/v1.mp4", shadowOf(lastDownload()).getUri().toString());
        assertEquals("instastory_s1.mp4", shadowOf(lastDownload()).getTitle().toString());
        StoryGridViewHolder image = (StoryGridViewHolder) bind(panel.binding.recentList, 1);
        // The image item hides the video view and downloads the first image candidate with a .png
        // title.
        assertEquals(View.GONE, image.videoView.getVisibility());
        image.downloadButton.performClick();
        assertEquals("http://127.0.0.1:9/c2.jpg", shadowOf(lastDownload()).getUri().toString());
        assertEquals("instastory_s2.png", shadowOf(lastDownload()).getTitle().toString());
    }

    @Test
    public void searchBoxesOpenAndResetShowsEveryUser() throws Exception {
        open();
        // The search button reveals the first search view; tapping the hint text reveals the
        // second.
        panel.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, panel.binding.searchView.getVisibility());
        panel.binding.hintText.performClick();
        assertEquals(View.VISIBLE, panel.binding.secondSearchView.getVisibility());

        // The tray reply is fed straight into the callback, so no request reaches the server. Mode
        // 1 is the one that builds the user lists, as the null userAdapter in the last test shows.
        new StoryCallback(panel, 1).onResponse(new JSONObject(TRAY));
        // Filtering is asynchronous and matches "ALI" against alice regardless of case. Cancel
        // then restores both users, which is also awaited.
        panel.listAdapter.getFilter().filter("ALI");
        await(() -> panel.listAdapter.getItemCount() == 1);
        assertEquals("alice", panel.listAdapter.stories.get(0).getUser().username);
        panel.binding.cancelButton.performClick();
        await(() -> panel.listAdapter.getItemCount() == 2);
    }

    @Test
    public void repliesWithoutStoriesLeaveTheListsAndHideTheSpinner() throws Exception {
        open();
        // The spinner is forced visible first so that hiding it is observable.
        panel.binding.spinnerB.setVisibility(View.VISIBLE);
        new StoryCallback(panel, 1).onResponse(new JSONObject("{\"status\":\"ok\"}"));
        assertNull(panel.userAdapter);
        assertEquals(View.GONE, panel.binding.spinnerB.getVisibility());

        panel.binding.spinnerB.setVisibility(View.VISIBLE);
        // A reply whose reel is null creates no story adapter and shows the "Failed to load
        // stories" toast.
        new StoryCallback(panel, 0).onResponse(new JSONObject("{\"reel\":null,\"status\":\"ok\"}"));
        assertNull(panel.storyAdapter);
        assertEquals("Failed to load stories", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, panel.binding.spinnerB.getVisibility());
    }
}
