/*
 * Builds the Instagram panel from one layout, wires its controls to shared listener classes, and
 * uses the stored Instagram login to decide whether the panel shows at all. When logged in, the
 * saved cookie is copied into the static ToastUtils.cookie and the reels tray is requested.
 * loadStories is the single entry point for story requests and hands each reply to StoryCallback
 * along with a mode. Login and search screens report back through onActivityResult, which reveals
 * the hidden panels and, after a login, requests the tray again.
 */
package com.evtara.allinonevideodownloader.fragments;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adapters.StoryGridAdapter;

import app.binding.SearchViewBinding;
import app.callbacks.OptionClickListener;
import app.holders.SearchableListAdapter;
import app.holders.UserStoryAdapter;
import app.instagram.InstagramPrefs;
import app.media.ui.FilterTask;
import app.media.ui.StoryCallback;
import app.media.ui.ToolbarClickListener;
import app.refs.BooleanHolder;
import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.activities.InstagramBulkDownloaderSearch;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstagramPref;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;

import java.util.List;

import networking.FetchRequest;
import networking.FetchTask;

/**
 * The Instagram page of the main screen: login/logout for private downloads, the users with
 * stories (tray) and the stories of the one tapped (grid), the search boxes and the bulk downloader.
 */
public class BlankFragment extends Fragment {
    public static int INIT_MARKER = 0;
    public static int DEFAULT_MODE = 0;
    /** Base of the story requests (the reels tray and a user's reel). */
    public static String STORY_API = "https://i.instagram.com/api/v1/";

    public FragmentActivity hostActivity;
    public SearchViewBinding binding;
    public SearchableListAdapter listAdapter;
    public List<ModelInstaItem> storyList;
    public StoryGridAdapter storyAdapter;
    public UserStoryAdapter userAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so every later use of
        // hostActivity can assume it is non-null.
        hostActivity = requireActivity();
        View view = inflater.inflate(R.layout.fragment_instagram_panel, container, false);
        // The views are passed by position, so their order must match the SearchViewBinding
        // constructor exactly.
        binding = new SearchViewBinding(view.findViewById(R.id.rootLayout), view.findViewById(R.id.headerLayout),
                view.findViewById(R.id.storyPanel), view.findViewById(R.id.cancelButton), view.findViewById(R.id.searchButton),
                view.findViewById(R.id.resultsPanel), view.findViewById(R.id.historyPanel), view.findViewById(R.id.overlay),
                view.findViewById(R.id.spinnerA), view.findViewById(R.id.spinnerB), view.findViewById(R.id.recentList),
                view.findViewById(R.id.suggestionList), view.findViewById(R.id.resultList), view.findViewById(R.id.favoriteList),
                view.findViewById(R.id.searchView), view.findViewById(R.id.secondSearchView), view.findViewById(R.id.hintText),
                view.findViewById(R.id.countText));

        binding.headerLayout.setOnClickListener(new OptionClickListener(this, new BooleanHolder(), 1));
        // Three controls share one ToolbarClickListener class and are told apart only by the index
        // passed with it.
        binding.overlay.setOnClickListener(new ToolbarClickListener(this, 0));
        binding.hintText.setOnClickListener(new ToolbarClickListener(this, 1));
        binding.searchButton.setOnClickListener(new ToolbarClickListener(this, 2));
        binding.cancelButton.setOnClickListener(v -> new FilterTask(this).invoke());
        binding.resultsPanel.setOnClickListener(v -> startActivity(new Intent(hostActivity, InstagramBulkDownloaderSearch.class)));

        ModelInstagramPref pref = new InstagramPrefs(hostActivity).getPref();
        // Only the exact string "true" counts as logged in. A missing pref, a null flag or any
        // other value hides the whole panel.
        if (pref != null && "true".equals(pref.getPREFERENCE_ISINSTAGRAMLOGEDIN())) {
            // The cookie has to be in ToastUtils.cookie before loadStories runs, because each
            // request reads its Cookie header from there.
            ToastUtils.cookie = pref.getPREFERENCE_COOKIES();
            loadStories("feed/reels_tray/", 1);
        } else {
            binding.root.setVisibility(View.GONE);
        }
        return view;
    }

    /** Mode 1 fills the tray from the reels tray, mode 0 the grid from one user's reel. */
    public void loadStories(String path, int mode) {
        binding.spinnerB.setVisibility(View.VISIBLE);
        FetchRequest request = new FetchRequest(STORY_API + path);
        request.headers.put("Cookie", ToastUtils.cookie);
        request.headers.put("User-Agent", "Instagram 219.0.0.12.117 Android");
        // The mode travels with the callback; per the method comment, 1 fills the tray and 0 fills
        // one user's grid.
        new FetchTask(request).start(new StoryCallback(this, mode));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed screen changes nothing here, whatever request it answers.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request 200 answers the login screen: the panel hidden in onCreateView is shown, and
        // then the tray is loaded.
        if (requestCode == 200) {
            binding.root.setVisibility(View.VISIBLE);
            binding.historyPanel.setVisibility(View.VISIBLE);
            loadStories("feed/reels_tray/", 1);
        } else if (requestCode == 201) {
            binding.resultList.setVisibility(View.VISIBLE);
            binding.recentList.setVisibility(View.VISIBLE);
        }
    }
}
