/*
 * Handles the JSON answer of a video request. It takes video_url from the first entry of the
 * videos array, dismisses the shared loading dialog and saves the file as Triller_ plus the
 * current time in ms, with .mp4. mode is stored but not read here.
 */
package responses;

import app.checks.NullChecks;

import com.androidnetworking.error.ANError;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import network.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer of the Triller video API (DownloadVideosMain.apiUrl): saves the first video. */
public final class ResponseCallback implements ResponseListener {
    public final int mode;

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // A missing key or an empty videos array throws JSONException, which shows the error
            // message and saves nothing.
            String videoUrl = response.getJSONArray("videos").getJSONObject(0).getString("video_url");
            DownloadVideosMain.hideLoading();
            // For example, at 1700000000000 ms the file is named Triller_1700000000000.
            NullChecks.saveVideo(DownloadVideosMain.context, videoUrl, "Triller_" + System.currentTimeMillis(), ".mp4");
        } catch (JSONException e) {
            e.printStackTrace();
            DownloadVideosMain.showError();
        }
    }

    @Override
    public final void onError(ANError error) {
        DownloadVideosMain.showError();
    }
}
