/*
 * Tests the bulk downloader search and profile screens against a local MockWebServer. setUp points
 * the API client's static base URL at the server and sets a static cookie, so each test can
 * inspect requests and answer them with canned JSON. Search results fill a user list whose rows
 * open the profile screen with username and id extras. The profile screen pages through posts
 * using a cursor held in a static field and queues files with the system DownloadManager, which
 * downloads() reads back from Robolectric's shadow. Responses arrive asynchronously, so await
 * polls until the activity state matches.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.ProfileRowViewHolder;
import app.holders.StoryViewHolder;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.webservices.InstagramApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class BulkDownloaderTest {
    /**
     * Two users: the first gives pk as a string and the second as a number, so the parser must
     * accept both; the second is private and unverified.
     */
    static final String USERS = "{\"users\":[{\"position\":0,\"user\":{\"pk\":\"11\",\"username\":\"alice\",\"full_name\":\"Alice A\",\"is_verified\":true,\"is_private\":false,\"profile_pic_url\":\"http://127.0.0.1:9/a.jpg\"}},"
            + "{\"position\":1,\"user\":{\"pk\":22,\"username\":\"alina\",\"full_name\":\"Alina\",\"is_verified\":false,\"is_private\":true,\"profile_pic_url\":\"http://127.0.0.1:9/b.jpg\"}}],\"status\":\"ok\"}";
    /**
     * One post edge; the five %s slots are id, shortcode, is_video, image name and video name,
     * filled by node().
     */
    static final String NODE = "{\"node\":{\"id\":\"%s\",\"shortcode\":\"%s\",\"is_video\":%s,\"display_url\":\"http://127.0.0.1:9/%s.jpg\",\"video_url\":\"http://127.0.0.1:9/%s.mp4\"}}";

    MockWebServer server;

    /**
     * has_next_page is true exactly when a cursor is given; for example page(null, x) yields
     * has_next_page false and end_cursor as JSON null.
     */
    static String page(String cursor, String... edges) {
        return "{\"data\":{\"user\":{\"edge_owner_to_timeline_media\":{\"count\":3,\"page_info\":{\"has_next_page\":" + (cursor != null)
                + ",\"end_cursor\":" + (cursor == null ? "null" : "\"" + cursor + "\"") + "},\"edges\":[" + String.join(",", edges) + "]}}},\"status\":\"ok\"}";
    }

    static String node(String code, boolean video) {
        // For example node("p1", true) sets id and shortcode to p1, is_video to true, and media
        // paths ending p1.jpg and p1.mp4.
        return String.format(NODE, code, code, video, code, code);
    }

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL is static and outlives a test, so each setUp overwrites it with the new
        // server's address.
        InstagramApi.Client.baseUrl = server.url("/").toString();
        // Requests must carry this cookie, as the search test checks on the recorded request.
        ToastUtils.cookie = "sessionid=abc";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to five seconds, draining the main looper each round so that callbacks posted
     * there run; fails with "timed out" if done never turns true.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Creates a fresh holder with view type 0 and binds it directly, without laying out the list.
     */
    public static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    static List<String> downloads() {
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        List<String> found = new ArrayList<>();
        // Scans ids 0 through count+1 so that ids starting at either 0 or 1 are all found; each
        // request becomes "title URI".
        for (long id = 0; id <= dm.getRequestCount() + 1; id++) {
            if (dm.getRequest(id) != null) found.add(shadowOf(dm.getRequest(id)).getTitle() + " " + shadowOf(dm.getRequest(id)).getUri());
        }
        return found;
    }

    @Test
    public void searchListsUsersAndTapOpensTheProfile() throws Exception {
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        server.enqueue(new MockResponse().setBody(USERS));
        search.binding.searchInput.setText("ali");
        search.binding.searchButton.performClick();
        // takeRequest waits up to five seconds and returns null on timeout, which would fail the
        // next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/web/search/topsearch/?query=ali", request.getPath());
        assertEquals("sessionid=abc", request.getHeader("Cookie"));
        await(() -> search.userAdapter != null);
        assertFalse(search.progressDialog.isShowing());
        assertEquals(2, search.binding.recyclerView.getAdapter().getItemCount());

        ProfileRowViewHolder alina = (ProfileRowViewHolder) bind(search.binding.recyclerView, 1);
        assertEquals("Alina", alina.fullName.getText().toString());
        // The second user is unverified and private, so the verified icon is gone and the private
        // icon shows.
        assertEquals(View.GONE, alina.verifiedIcon.getVisibility());
        assertEquals(View.VISIBLE, alina.privateIcon.getVisibility());
        alina.clickTarget.performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(BulkDownloaderProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("alina", profile.getStringExtra("username"));
        // The numeric pk 22 reaches the profile screen as the string extra "22".
        assertEquals("22", profile.getStringExtra("pkid"));
    }

    @Test
    public void failedSearchClosesTheProgressDialog() throws Exception {
        InstagramBulkDownloaderSearch search = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        search.searchUsers("ali");
        await(() -> !search.progressDialog.isShowing());
        assertNull(search.userAdapter);
    }

    @Test
    public void profileLoadsPostsPageByPageAndDownloadsThem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkDownloaderProfileActivity.class)
                .putExtra("username", "alice").putExtra("pkid", "11");
        server.enqueue(new MockResponse().setBody(page("c1", node("p1", true), node("p2", false))));
        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, intent).setup().get();
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        // The first page asks for 12 posts and has no after key.
        assertEquals("{\"id\":\"11\",\"first\":12}", Uri.parse(first.getPath()).getQueryParameter("variables"));
        await(() -> profile.postList.size() == 2);
        // The page's end cursor is kept in a static field for the next request.
        assertEquals("c1", BulkDownloaderProfileActivity.INSTAGRAM_endcursorval);
        assertEquals(View.GONE, profile.binding.progressBar.getVisibility());

        server.enqueue(new MockResponse().setBody(page(null, node("p3", false))));
        // Tapping the status text loads the next page, sending the stored cursor as after.
        profile.binding.statusText.performClick();
        RecordedRequest second = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("{\"id\":\"11\",\"first\":12,\"after\":\"c1\"}", Uri.parse(second.getPath()).getQueryParameter("variables"));
        await(() -> profile.postList.size() == 3);
        assertNull(BulkDownloaderProfileActivity.INSTAGRAM_endcursorval);
        // With the cursor now null, another tap sends nothing: the request count stays 2 and the
        // progress bar stays gone.
        profile.binding.statusText.performClick();
        assertEquals(View.GONE, profile.binding.progressBar.getVisibility());
        assertEquals(2, server.getRequestCount());

        ((StoryViewHolder) bind(profile.binding.list, 0)).downloadButton.performClick();
        // A video post downloads its video URL under the title username_shortcode.mp4.
        assertEquals(List.of("alice_p1.mp4 http://127.0.0.1:9/p1.mp4"), downloads());
        // The fab queues every loaded post, p1 again included; image posts get a .png title but
        // their .jpg display URL.
        profile.binding.fab.performClick();
        assertEquals(List.of("alice_p1.mp4 http://127.0.0.1:9/p1.mp4", "alice_p1.mp4 http://127.0.0.1:9/p1.mp4",
                "alice_p2.png http://127.0.0.1:9/p2.jpg", "alice_p3.png http://127.0.0.1:9/p3.jpg"), downloads());
    }

    @Test
    public void unreadablePageKeepsThePostsAndCursor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BulkDownloaderProfileActivity.class)
                .putExtra("username", "alice").putExtra("pkid", "11");
        server.enqueue(new MockResponse().setBody(page("c1", node("p1", false))));
        BulkDownloaderProfileActivity profile = Robolectric.buildActivity(BulkDownloaderProfileActivity.class, intent).setup().get();
        await(() -> profile.postList.size() == 1);
        // A null user makes the page unreadable.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"user\":null},\"status\":\"ok\"}"));
        profile.binding.statusText.performClick();
        // The first page's request was never taken, so the first take consumes it and the second
        // waits for the next-page call.
        server.takeRequest(5, TimeUnit.SECONDS);
        server.takeRequest(5, TimeUnit.SECONDS);
        await(() -> profile.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(1, profile.postList.size());
        // The failed page leaves the list and the cursor as they were, so the next tap asks for
        // the same page.
        assertEquals("c1", BulkDownloaderProfileActivity.INSTAGRAM_endcursorval);
    }
}
