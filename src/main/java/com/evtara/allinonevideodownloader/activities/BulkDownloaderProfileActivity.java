/*
 * Shows one Instagram user's posts in a three-column grid and saves them, one at a time or all
 * loaded ones at once. The username and user id come in as extras "username" and "pkid"; loadPosts
 * sends a query for twelve posts with the stored cookie, and InstagramCallback with argument 0
 * receives the reply. The end cursor lives in the static INSTAGRAM_endcursorval, shared by every
 * instance, which onCreate clears before the first request. The static getters expose the binding,
 * user id and post list to code outside the activity.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseActivity;
import app.binding.FabListBinding;
import app.callbacks.InstagramCallback;
import app.download.DownloadHelper;
import app.holders.ProfilePostAdapter;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.models.bulkdownloader.UserProfileDataModelBottomPart;
import com.evtara.allinonevideodownloader.webservices.InstagramApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Bulk downloader, step 2: one user's posts, a page at a time ("load more" asks for the page after
 * the end cursor); save one post or, with the button, every post loaded.
 */
public class BulkDownloaderProfileActivity extends BaseActivity {
    /**
     * Null means either no page has been requested yet or no further page exists; loadPosts tells
     * the two apart by whether postList is empty.
     */
    public static String INSTAGRAM_endcursorval;

    public FabListBinding binding;
    public String username;
    public String userPk;
    public List<UserProfileDataModelBottomPart.Edge> postList = new ArrayList<>();
    public ProfilePostAdapter listAllProfilePostsInstagramUserAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_downloader_profile);
        binding = new FabListBinding(findViewById(R.id.profileCoordinator), findViewById(R.id.profileFab),
                findViewById(R.id.profileTitle), findViewById(R.id.profileSubtitle), findViewById(R.id.profileCover),
                findViewById(R.id.profileAvatar), findViewById(R.id.profileEmpty), findViewById(R.id.profileProgress),
                findViewById(R.id.profileLoadMore), findViewById(R.id.profilePosts), findViewById(R.id.profileBackdrop));
        username = getIntent().getStringExtra("username");
        userPk = getIntent().getStringExtra("pkid");
        binding.titleText.setText(username);
        // Cleared before the first loadPosts so a cursor left by an earlier profile screen is not
        // sent as "after" in this user's first request.
        INSTAGRAM_endcursorval = null;
        listAllProfilePostsInstagramUserAdapter = new ProfilePostAdapter(this, postList);
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));
        binding.list.setAdapter(listAllProfilePostsInstagramUserAdapter);
        // Tapping the status text asks for the next page.
        binding.statusText.setOnClickListener(v -> loadPosts());
        // Saves only the posts loaded so far, one startDownload call per post, not the user's
        // whole profile.
        binding.fab.setOnClickListener(v -> {
            for (UserProfileDataModelBottomPart.Edge edge : postList) {
                downloadPost(edge.getNode());
            }
        });
        loadPosts();
    }

    /** The first page, then the page after the end cursor; nothing once the last page is in. */
    public void loadPosts() {
        // An empty list with a null cursor is the first load and goes ahead; a non-empty list with
        // a null cursor means the last page is in, so nothing is sent.
        if (!postList.isEmpty() && INSTAGRAM_endcursorval == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // With id "42" and cursor "abc" the variables become {"id":"42","first":12,"after":"abc"};
        // on the first load they are {"id":"42","first":12}.
        String after = INSTAGRAM_endcursorval == null ? "" : ",\"after\":\"" + INSTAGRAM_endcursorval + "\"";
        InstagramApi.Client.create().getUserPosts("{\"id\":\"" + userPk + "\",\"first\":12" + after + "}", ToastUtils.cookie)
                .enqueue(new InstagramCallback(this, 0));
    }

    /** A video post is saved as its video (.mp4), any other as its picture (.png). */
    public void downloadPost(UserProfileDataModelBottomPart.Node node) {
        // The file name is the username, an underscore and the shortcode: user "user1" with
        // shortcode "Xy1" gives "user1_Xy1", plus ".mp4" for a video or ".png" otherwise.
        if (node.isIs_video()) {
            DownloadHelper.startDownload(this, node.getVideo_url(), username + "_" + node.getShortcode(), ".mp4");
        } else {
            DownloadHelper.startDownload(this, node.getDisplay_url(), username + "_" + node.getShortcode(), ".png");
        }
    }

    public static FabListBinding getBinding(BulkDownloaderProfileActivity activity) {
        return activity.binding;
    }

    public static String getUserPk(BulkDownloaderProfileActivity activity) {
        return activity.userPk;
    }

    public static List getPostList(BulkDownloaderProfileActivity activity) {
        return activity.postList;
    }
}
