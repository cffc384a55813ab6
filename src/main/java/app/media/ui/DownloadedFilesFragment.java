/*
 * Finds video and image files anywhere under the public Downloads folder and shows them through a
 * GalleryAdapter, with a placeholder text when none are found. loadFiles rebuilds the list and a
 * new adapter from scratch. It runs on every onResume and through refreshFiles.
 * ResultRefreshHandler serves both the swipe gesture and the result of a launched intent sender.
 * onCreateView must bind the views before loadFiles runs.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.downloader.callbacks.DownloadCallbackHandler;
import app.holders.GalleryAdapter;
import app.refresh.RefreshTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Lists the videos and images under the public Downloads folder, newest first; reloads them on
 * return to the screen and on swipe-to-refresh.
 */
public class DownloadedFilesFragment extends MediaListFragment {
    public static int DEFAULT_STATE = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noResultText;
    public ArrayList<File> files;

    public DownloadedFilesFragment() {
        // Activity result launchers must be registered before the fragment is created, which is
        // why registration happens in the constructor.
        registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultRefreshHandler(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloaded_files, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_downloaded);
        recyclerView = view.findViewById(R.id.recview_downloaded);
        noResultText = view.findViewById(R.id.no_downloaded_files);
        // These inherited fields are the ones the refresh dispatch uses to stop the spinner and
        // show its toast.
        swipeRefresh = swipeRefreshLayout;
        hostContext = requireActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        swipeRefreshLayout.setOnRefreshListener(new ResultRefreshHandler(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    public final void loadFiles() {
        files = new ArrayList<>();
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (directory.isDirectory()) {
            // With recursive set to true the search descends into subfolders, and the extension
            // match is case-sensitive, so "clip.MP4" is not listed.
            files.addAll(FileUtils.listFiles(directory, new String[]{"mp4", "webm", "jpg", "jpeg", "png", "gif"}, true));
            // Newest first: a file modified a minute ago comes before one from last week.
            Collections.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        noResultText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        // Kind 10 routes the adapter's callbacks back to this fragment as a MediaListFragment.
        recyclerView.setAdapter(new GalleryAdapter(requireActivity(), files, new DownloadCallbackHandler(this, 10)));
    }

    public final void refreshFiles() {
        loadFiles();
        // The spinner reset is posted to the main looper, so it runs after loadFiles has already
        // replaced the list.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(new RefreshTask(this), 6));
    }
}
