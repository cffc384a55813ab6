/*
 * Builds the song list once in onCreateView from the files ending in .mp3 directly inside public
 * Downloads. The list goes to a SongsAdapter whose actions go to a kind 14
 * DownloadCallbackHandler, and a ProgressUpdater starts on the main-thread handler. The updater
 * reposts itself, so onDestroyView clears every callback on that handler to end the loop once the
 * view is gone.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloader.callbacks.DownloadCallbackHandler;
import app.holders.SongsAdapter;
import app.player.ProgressUpdater;

import com.evtara.allinonevideodownloader.models.SongInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Lists the .mp3 files in the public Downloads folder, newest first, with a play/stop preview.
 */
public class SongsScreen extends PlayerScreen {
    public Runnable playTask;
    /**
     * Created on the main looper, so the progress updates touch views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public RecyclerView recyclerView;
    public SongsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_songs, container, false);
        recyclerView = view.findViewById(R.id.recview_songs);
        progressBar = view.findViewById(R.id.songProgressBar);
        overlayView = view.findViewById(R.id.playerOverlay);
        adapter = new SongsAdapter(requireActivity(), loadSongs());
        adapter.songActionListener = new DownloadCallbackHandler(this, 14);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        handler.post(new ProgressUpdater(this, handler));
        return view;
    }

    public final ArrayList loadSongs() {
        ArrayList<SongInfo> songs = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, hence the check below;
        // subfolders are not searched.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (files != null) {
            // Sorting before filtering keeps the newest .mp3 first in the result.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                // The suffix test is case-sensitive, so "a.MP3" is left out.
                if (file.getName().endsWith(".mp3")) {
                    songs.add(new SongInfo(file.getName(), file.getAbsolutePath()));
                }
            }
        }
        return songs;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
