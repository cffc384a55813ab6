/*
 * Lists WhatsApp status media in a two-column grid and switches between two views with two
 * buttons. showStatuses gathers files from both possible status folders, wrapping each as a
 * WAStoryModel for StoryAdapter; showSaved reads the app's saved-status folder into
 * StatusSaverGalleryModel items for ContentListAdapter, with this activity passed as its
 * PathCallback. Both read through mediaFiles, and each call replaces the grid's adapter.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ContentListAdapter;
import app.holders.StoryAdapter;
import app.listeners.PathCallback;

import com.evtara.allinonevideodownloader.models.StatusSaverGalleryModel;
import com.evtara.allinonevideodownloader.models.WAStoryModel;

import java.io.File;
import java.util.ArrayList;

/** WhatsApp status saver: the statuses WhatsApp keeps (tap saves) and the saved ones (open, save, share, delete). */
public class StatusSaverActivity extends AppCompatActivity implements PathCallback {
    /**
     * Paths relative to the external storage root; both are scanned on each call, and a missing
     * folder just adds nothing.
     */
    public static final String[] STATUS_FOLDERS = {"/WhatsApp/Media/.Statuses", "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"};
    /**
     * Also relative to the external storage root, under the public Download folder.
     */
    public static final String SAVED_FOLDER = "/Download/AIO_Status_Saver";
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_saver);
        recyclerView = findViewById(R.id.recyclerStatuses);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.btnStatuses).setOnClickListener(v -> showStatuses());
        findViewById(R.id.btnSavedStatuses).setOnClickListener(v -> showSaved());
        showStatuses();
    }

    public void showStatuses() {
        ArrayList<WAStoryModel> stories = new ArrayList<>();
        // Files of the first folder come first; a file present in both folders appears twice.
        for (String folder : STATUS_FOLDERS) {
            for (File file : mediaFiles(folder)) {
                stories.add(new WAStoryModel(file.getName(), file.getAbsolutePath(), file.getName(), Uri.fromFile(file)));
            }
        }
        recyclerView.setAdapter(new StoryAdapter(this, stories));
    }

    public void showSaved() {
        ArrayList<StatusSaverGalleryModel> saved = new ArrayList<>();
        for (File file : mediaFiles(SAVED_FOLDER)) {
            saved.add(new StatusSaverGalleryModel(file.getName(), file.getAbsolutePath(), Uri.fromFile(file)));
        }
        recyclerView.setAdapter(new ContentListAdapter(this, saved, this));
    }

    /** Images and videos of a folder under external storage. */
    public static ArrayList<File> mediaFiles(String folder) {
        ArrayList<File> files = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which yields an empty
        // list rather than an error.
        File[] list = new File(Environment.getExternalStorageDirectory(), folder).listFiles();
        if (list == null) return files;
        for (File file : list) {
            // Lowercasing makes the suffix check case-blind, so "IMG.JPG" passes; anything else,
            // such as ".gif" or ".webp", is left out.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".mp4")) {
                files.add(file);
            }
        }
        return files;
    }
}
