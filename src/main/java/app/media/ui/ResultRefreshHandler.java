/*
 * Serves DownloadedFilesFragment in two roles. As a swipe-to-refresh listener it reloads the files
 * and stops the spinner. As an activity-result callback it shows a file-deleted toast when the
 * result is OK.
 */
package app.media.ui;

import all.free.video.downloader.video.downloader.R;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class ResultRefreshHandler implements ActivityResultCallback, OnRefreshListener {

    public final DownloadedFilesFragment browseFragment;

    public ResultRefreshHandler(DownloadedFilesFragment browseFragment) {
        this.browseFragment = browseFragment;
    }

    @Override
    public void onRefresh() {
        DownloadedFilesFragment owner = this.browseFragment;
        int code = DownloadedFilesFragment.DEFAULT_STATE;
        owner.refreshFiles();
        // SwipeRefreshLayout does not hide its spinner by itself, so this is cleared once
        // refreshFiles returns.
        owner.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(Object value) {
        DownloadedFilesFragment owner = this.browseFragment;
        ActivityResult result = (ActivityResult) value;
        int code = DownloadedFilesFragment.DEFAULT_STATE;
        // -1 is Activity.RESULT_OK. Any other code, including cancel (0), shows nothing.
        if (result.getResultCode() == -1) {
            Toast.makeText(owner.requireActivity(), owner.requireActivity().getString(R.string.file_del), Toast.LENGTH_SHORT).show();
        }
    }
}
