/*
 * Background thread that saves a Facebook video from its page URL by one of two routes, chosen by
 * mode. Mode 0 posts the URL as multipart form fields to a search API and reads the "hd" link,
 * then the "sd" link, from the JSON "links" object. It passes the first non-empty link to
 * NullChecks.saveVideo. If both links are empty, or any step fails, it hands off to a
 * FacebookVideoFetchThread kept in the shared DownloadVideosMain.downloadThread. A FetchTask
 * against a media-info service is queued only if starting that thread throws. Any other mode
 * fetches the page itself and reads its og:video meta tag.
 */
package app.download;

import android.net.Uri;
import android.os.Looper;

import okhttp3.Request;

import app.checks.NullChecks;

import org.jsoup.nodes.Document;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import interceptors.RetryInterceptor;

import networking.FetchRequest;
import networking.FetchTask;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.jsoup.Jsoup;

public final class FacebookDownloadThread extends Thread {
    public final int mode;
    public final String url;

    @Override
    public final void run() {
        Document mydoc;

        switch (this.mode) {
            case 0:
                // No Runnable is given to the Thread constructor, so super.run does nothing here.
                super.run();
                try {
                    // Gives this worker thread a looper; Looper.prepare throws if a thread already
                    // has one, which a newly started thread does not.
                    Looper.prepare();
                    // Cookies are kept in shared preferences of DownloadVideosMain.context, so
                    // cookies from earlier requests are sent with this one.
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.context));
                    RetryInterceptor retryInterceptor = new RetryInterceptor();
                    retryInterceptor.maxRetries = 4;
                    // Unlike the default mode, this client sets no timeouts of its own.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.cookieJar(cookieJar);
                    builder.interceptors().add(retryInterceptor);
                    OkHttpClient client = builder.build();
                    MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
                    bodyBuilder.setType(MultipartBody.FORM);
                    // The form carries the page URL as q and the source type as vt.
                    bodyBuilder.addFormDataPart("q", this.url);
                    bodyBuilder.addFormDataPart("vt", "facebook");
                    RequestBody requestBody = bodyBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://x2download.com/api/ajaxSearch/facebook");
                    requestBuilder.method("POST", requestBody);
                    Request request = requestBuilder.build();
                    // The call blocks this thread, and body().string() reads the whole reply into
                    // memory.
                    String myres = FirebasePerfOkHttpClient.execute(client.newCall(request)).body().string();
                    System.out.println("myurliss resss = " + myres);
                    // A reply that is not JSON, or that lacks links, hd or sd, throws
                    // JSONException here. The outer catch then starts the fetch thread in mode 1.
                    JSONObject mydata = new JSONObject(myres);
                    // Loading is hidden as soon as the reply parses, before the links are checked,
                    // so the fallback routes below run with no indicator shown.
                    DownloadVideosMain.hideLoading();
                    // HD wins; SD is used only when hd is the empty string. For example, hd ""
                    // with a non-empty sd saves the SD link.
                    if (!mydata.getJSONObject("links").getString("hd").equals("")) {
                        // The file name is the prefix plus the current milliseconds since the
                        // epoch; the .mp4 extension goes to saveVideo separately.
                        String myfilename = "Facebook_" + System.currentTimeMillis();
                        NullChecks.saveVideo(DownloadVideosMain.context, mydata.getJSONObject("links").getString("hd"), myfilename, ".mp4");
                    } else if (!mydata.getJSONObject("links").getString("sd").equals("")) {
                        String myfilename = "Facebook_" + System.currentTimeMillis();
                        NullChecks.saveVideo(DownloadVideosMain.context, mydata.getJSONObject("links").getString("sd"), myfilename, ".mp4");
                    } else {
                        try {
                            System.out.println("myurliss = " + this.url);
                            // DownloadVideosMain.downloadThread holds one fetch thread at a time.
                            // A live one is interrupted before it is replaced.
                            if (DownloadVideosMain.downloadThread != null && DownloadVideosMain.downloadThread.isAlive()) {
                                DownloadVideosMain.downloadThread.interrupt();
                            }
                            // FacebookVideoFetchThread runs the same code for every mode, so the 0
                            // here and the 1 in the outer catch only mark which path started it.
                            DownloadVideosMain.downloadThread = new FacebookVideoFetchThread(this, 0);
                            DownloadVideosMain.downloadThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Used only if starting the fetch thread throws. The page URL is
                            // encoded as the url query value.
                            FetchRequest fetchRequest = new FetchRequest("https://media-info.example/api/info?url=" + Uri.encode(this.url) + "&flatten=True");
                            fetchRequest.priority = 2;
                            // FallbackCallback gets this thread and mode 0, the same mode as the
                            // branch it came from.
                            new FetchTask(fetchRequest).start(new FallbackCallback(this, 0));
                        }
                    }
                } catch (Exception e) {
                    // Reached on any exception from the client setup, the POST, JSON parsing or
                    // saveVideo.
                    System.out.println("myurliss err dialog = " + e.getLocalizedMessage());
                    e.printStackTrace();
                    try {
                        System.out.println("myurliss = " + this.url);
                        if (DownloadVideosMain.downloadThread != null && DownloadVideosMain.downloadThread.isAlive()) {
                            DownloadVideosMain.downloadThread.interrupt();
                        }
                        // The same handoff as the empty-links path, but tagged with mode 1 because
                        // it follows a failure.
                        DownloadVideosMain.downloadThread = new FacebookVideoFetchThread(this, 1);
                        DownloadVideosMain.downloadThread.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        FetchRequest fetchRequest = new FetchRequest("https://media-info.example/api/info?url=" + Uri.encode(this.url) + "&flatten=True");
                        fetchRequest.priority = 2;
                        // The failure-path counterpart of the queued fallback above, tagged with
                        // mode 1.
                        new FetchTask(fetchRequest).start(new FallbackCallback(this, 1));
                    }
                }
                break;
            default:
                // Every mode other than 0 takes this route, which scrapes the page directly.
                super.run();
                try {
                    Looper.prepare();
                    PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(DownloadVideosMain.context));
                    RetryInterceptor retryInterceptor = new RetryInterceptor();
                    retryInterceptor.maxRetries = 4;
                    OkHttpClient.Builder authenticator = new OkHttpClient.Builder();
                    authenticator.cookieJar(cookieJar);
                    authenticator.interceptors().add(retryInterceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // The timeouts are 10 s to connect and to read, and 30 s to write.
                    authenticator.connectTimeout(10L, timeUnit);
                    authenticator.readTimeout(10L, timeUnit);
                    authenticator.writeTimeout(30L, timeUnit);
                    OkHttpClient client = authenticator.build();
                    Request.Builder builder = new Request.Builder();
                    builder.url(this.url);
                    builder.method("GET", null);
                    Request parsedResponse = builder.build();
                    mydoc = Jsoup.parse(FirebasePerfOkHttpClient.execute(client.newCall(parsedResponse)).body().string());
                    DownloadVideosMain.hideLoading();
                    // When the page has no og:video tag, first() returns null and attr throws
                    // NullPointerException, which the catch turns into showError. A tag with no
                    // content yields "".
                    String urlStr = mydoc.select("meta[property=\"og:video\"]").first().attr("content");
                    // Empty content saves nothing and shows no error, while loading has already
                    // been hidden.
                    if (!urlStr.equals("")) {
                        String myfilename = "Facebook_" + System.currentTimeMillis();
                        NullChecks.saveVideo(DownloadVideosMain.context, urlStr, myfilename, ".mp4");
                    }
                } catch (Exception e) {
                    // In this mode no fallback follows: a failure hides loading and shows the error.
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
        }
    }

    /**
     * str is the page URL. The mode is fixed for the life of the thread.
     */
    public FacebookDownloadThread(String str, int i) {
        super();
        mode = i;
        url = str;

    }
}
