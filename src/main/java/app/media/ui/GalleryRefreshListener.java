/*
 * Serves an InstaGalleryFragment in two roles: as its swipe-to-refresh listener, it reloads the
 * video list and stops the spinner, and as an activity-result callback, it shows the file_del
 * toast when the result is OK.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import java.util.ArrayList;

public final class GalleryRefreshListener implements ActivityResultCallback, OnRefreshListener {
    public final InstaGalleryFragment gallery;
    public GalleryRefreshListener(InstaGalleryFragment gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onRefresh() {
        InstaGalleryFragment fragment = this.gallery;
        fragment.videoFiles = new ArrayList();
        fragment.loadVideoFiles();
        // Stopped here as well as in loadVideoFiles, because that method only stops it when the
        // folder can be listed.
        this.gallery.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onActivityResult(Object result)
    {
        InstaGalleryFragment it = this.gallery;
        int resultCode = ((ActivityResult) result).getResultCode();

        // -1 is Activity.RESULT_OK; any other code, including cancel (0), does nothing.
        if(resultCode == -1) {
            Toast.makeText(it.requireActivity(), it.requireActivity().getString(R.string.file_del), Toast.LENGTH_SHORT).show();
        }

    }
}
