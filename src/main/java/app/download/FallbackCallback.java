package app.download;

import app.checks.NullChecks;

import com.androidnetworking.error.ANError;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import network.ResponseListener;

import org.json.JSONObject;

/**
 * Answer of the media-info fallback that FacebookDownloadThread asks when it cannot start its
 * scraping thread. path records which branch asked: 0 empty links, 1 the outer catch.
 */
public final class FallbackCallback implements ResponseListener {
    public final FacebookDownloadThread source;
    public final int path;

    public FallbackCallback(FacebookDownloadThread source, int path) {
        this.source = source;
        this.path = path;
    }

    @Override
    public final void onResponse(JSONObject response) {
        DownloadVideosMain.hideLoading();
        NullChecks.saveVideo(DownloadVideosMain.context, response.optString("url"), "Facebook_" + System.currentTimeMillis(), ".mp4");
    }

    @Override
    public final void onError(ANError error) {
        DownloadVideosMain.showError();
    }
}
