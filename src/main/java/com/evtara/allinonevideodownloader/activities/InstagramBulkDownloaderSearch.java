/*
 * Searches Instagram users by the trimmed text of the search box when the button is pressed. Each
 * search shows a "Searching..." dialog and sends the query with the stored cookie;
 * InstagramCallback with argument 1 receives the reply. The static accessors let code outside the
 * activity reach the dialog, the binding and the user adapter, which starts null and is set only
 * through setUserAdapter.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.base.BaseActivity;
import app.binding.BulkSearchBinding;
import app.callbacks.InstagramCallback;
import app.holders.BulkUserAdapter;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.webservices.InstagramApi;

/**
 * Bulk downloader, step 1: search Instagram users; a tap opens the user's posts.
 */
public class InstagramBulkDownloaderSearch extends BaseActivity {

    public BulkSearchBinding binding;
    public ProgressDialog progressDialog;
    public BulkUserAdapter userAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_bulk_search);
        binding = new BulkSearchBinding(findViewById(R.id.bulkSearchInput), findViewById(R.id.bulkSearchButton), findViewById(R.id.bulkSearchList));
        // An empty box still sends a search, with an empty query.
        binding.searchButton.setOnClickListener(v -> searchUsers(binding.searchInput.getText().toString().trim()));
    }

    public void searchUsers(String query) {
        // A new dialog replaces the field on each press; nothing in this class dismisses it, and
        // it is reachable through getProgressDialog.
        progressDialog = ProgressDialog.show(this, null, "Searching...");
        InstagramApi.Client.create().searchUsers(query, ToastUtils.cookie).enqueue(new InstagramCallback(this, 1));
    }

    public static ProgressDialog getProgressDialog(InstagramBulkDownloaderSearch activity) {
        return activity.progressDialog;
    }

    public static BulkSearchBinding getBinding(InstagramBulkDownloaderSearch activity) {
        return activity.binding;
    }

    public static void setUserAdapter(InstagramBulkDownloaderSearch activity, BulkUserAdapter adapter) {
        activity.userAdapter = adapter;
    }

    public static BulkUserAdapter getUserAdapter(InstagramBulkDownloaderSearch activity) {
        return activity.userAdapter;
    }
}
