/*
 * Runnable that sends one request to a short link without following redirects, then works from the
 * Location header of the reply. Mode 0 takes the third path segment of a target under one host,
 * strips any query from it, builds a direct 720p MP4 address and saves the file. Any other mode
 * takes what follows "/video/" in the target, stores an API address in the shared
 * DownloadVideosMain.apiUrl, and starts a FetchTask whose ResponseCallback handles the reply. A
 * failure in either mode calls DownloadVideosMain.showError.
 */
package app.download;

import android.os.Looper;

import app.checks.NullChecks;

import networking.FetchRequest;
import networking.FetchTask;

import responses.ResponseCallback;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import java.net.HttpURLConnection;
import java.net.URL;

public final class RedirectResolver implements Runnable {
    public final int mode;
    public final String url;

    @Override
    public final void run() {
        String mylastUrl;
        switch (mode) {
            case 0:
                try {
                    // Only mode 0 prepares a looper for the calling thread.
                    Looper.prepare();
                    HttpURLConnection finalUrl = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    // Read the redirect target instead of following it
                    finalUrl.setInstanceFollowRedirects(false);
                    finalUrl.connect();
                    // The status code is printed but never checked, so the Location header is read
                    // whatever the status is.
                    int responseCode = finalUrl.getResponseCode();
                    System.out.println(responseCode);
                    mylastUrl = finalUrl.getHeaderField("Location");
                    finalUrl.disconnect();
                    System.out.println(mylastUrl);
                    // A missing Location, or a target under any other host, skips saving but still
                    // hides loading, with no error shown.
                    if (mylastUrl != null && !mylastUrl.equals("") && mylastUrl.contains("https://www.mxtakatak.com/")) {
                        // Splitting on "/" gives "https:", "", the host, then the path segments,
                        // so index 5 is the third path segment. A shorter target throws
                        // ArrayIndexOutOfBoundsException, which the catch turns into showError.
                        int vidid = mylastUrl.split("/")[5].indexOf("?");
                        String newurl = mylastUrl.split("/")[5];
                        // A last segment without a query string is the whole id.
                        String newurld = "https://mxshorts.akamaized.net/video/" + newurl.substring(0, vidid < 0 ? newurl.length() : vidid) + "/download/1/h264_high_720.mp4";
                        String myfilename = "Mxtaktak_" + System.currentTimeMillis();
                        NullChecks.saveVideo(DownloadVideosMain.context, newurld, myfilename, ".mp4");
                    }
                    // Runs after saveVideo returns, or straight away when the target did not
                    // match.
                    DownloadVideosMain.hideLoading();
                } catch (Exception e) {
                    DownloadVideosMain.showError();
                }
                return;
            default:
                try {
                    // Unlike mode 0, this branch does not call Looper.prepare.
                    HttpURLConnection finalUrl = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    finalUrl.setInstanceFollowRedirects(false);
                    finalUrl.connect();
                    int responseCode = finalUrl.getResponseCode();
                    System.out.println(responseCode);
                    mylastUrl = finalUrl.getHeaderField("Location");
                    finalUrl.disconnect();
                    System.out.println(mylastUrl);
                    // A reply without a ".../video/<id>" Location has no video to ask for.
                    if (mylastUrl == null || !mylastUrl.contains("/video/")) {
                        DownloadVideosMain.showError();
                        return;
                    }
                    // Example: for a target of host/video/123, adding 7 (the length of "/video/")
                    // to the match index keeps "123". Anything after it, such as a query string,
                    // is kept as well.
                    int vidid = mylastUrl.indexOf("/video/");
                    // apiUrl is static, so each call replaces the value left by the previous one.
                    DownloadVideosMain.apiUrl = "https://social.triller.co/v1.5/api/videos/" + mylastUrl.substring(vidid + 7);
                    System.out.println("mydnewurlis=" + DownloadVideosMain.apiUrl);
                    FetchRequest fetchRequest = new FetchRequest(DownloadVideosMain.apiUrl);
                    fetchRequest.priority = 2;
                    // ResponseCallback with 0 handles the reply; this branch does nothing more
                    // after starting the task.
                    new FetchTask(fetchRequest).start(new ResponseCallback(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
                return;
        }
    }

    /**
     * str is the short link to resolve. The mode chooses how the redirect target is used.
     */
    public RedirectResolver(String str, int i) {
        mode = i;
        url = str;
    }
}
