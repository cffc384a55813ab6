/*
 * Shows the .mp4 and .webm files from a fixed folder under the public Downloads directory in a
 * three-column grid, newest first. onCreateView inflates the layout and binds the views before
 * loading, so loadVideoFiles needs noResultText, swipeRefresh and recyclerView set first; a swipe
 * runs the same load through GalleryRefreshListener. Each load replaces videoFiles and builds a
 * new GalleryAdapter over it.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import app.downloader.callbacks.DownloadCallbackHandler;
import app.holders.GalleryAdapter;
import androidx.activity.result.contract.ActivityResultContracts;

public class InstaGalleryFragment extends MediaGridFragment{

    public ArrayList videoFiles;


    public TextView noResultText;

    public RecyclerView recyclerView;
    public GalleryAdapter activityLauncher;



    public SwipeRefreshLayout swipeRefresh;
    public final static int INITIAL_INDEX = 0;


    public InstaGalleryFragment() {
        // Registered in the constructor because the result API must be registered before the
        // fragment is created.
        registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new GalleryRefreshListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_instagallery_images, container, false);
        noResultText =  view.findViewById(R.id.noresultfound);

        swipeRefresh =  view.findViewById(R.id.swiperefreshlayout);
        recyclerView =  view.findViewById(R.id.recview_insta_image);
        videoFiles = new ArrayList<>();
        swipeRefresh.setOnRefreshListener(new GalleryRefreshListener(this));

        loadVideoFiles();
        return view;


    }


    public final void loadVideoFiles() {
        videoFiles = new ArrayList<>();
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"//InstaStory/videos/clone/";
        File directory = new File(directoryPath);
        // listFiles returns null when the folder is missing or can't be listed; that case shows
        // the no-result text.
        File[] files = directory.listFiles();
        // Sorting only matters with two or more files; LASTMODIFIED_REVERSE puts the most recently
        // modified first.
        if(files!=null && files.length> 1){
//            Sort newest first by last-modified time
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }

        if (files != null) {
            for (File file : files) {
                // Only paths ending exactly in .mp4 or .webm are kept, and the match is
                // case-sensitive, so clip.MP4 is skipped.
                if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".webm") ) {
                    videoFiles.add(file);
                }
            }
            // runOnUiThread runs the block immediately when already on the main thread, otherwise
            // it posts it there.
            requireActivity().runOnUiThread(() -> {
                swipeRefresh.setRefreshing(false);
                noResultText.setVisibility(videoFiles.isEmpty() ? View.VISIBLE : View.GONE);


            });
        } else {
            requireActivity().runOnUiThread(() -> noResultText.setVisibility(View.VISIBLE));
        }
        // A new layout manager and adapter are set on every load; the adapter gets the new list
        // and a DownloadCallbackHandler with id 11.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 3));
        activityLauncher = new GalleryAdapter(requireActivity(), videoFiles, new DownloadCallbackHandler(this, 11));
        recyclerView.setAdapter(activityLauncher);
    }

}
