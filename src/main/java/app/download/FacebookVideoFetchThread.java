/*
 * Worker thread that scrapes a Facebook page for its og:video meta tag and saves the linked file
 * as an .mp4 through NullChecks.saveVideo. It reads the page URL from the FacebookDownloadThread
 * that created it. That thread starts it when the search API returns no link or fails. The mode is
 * stored, but every value runs the same branch.
 */
package app.download;

import android.os.Looper;

import okhttp3.Request;

import app.checks.NullChecks;

import org.jsoup.nodes.Document;

import okhttp3.OkHttpClient;

import interceptors.RetryInterceptor;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.evtara.allinonevideodownloader.webservices.DownloadVideosMain;

import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;

public final class FacebookVideoFetchThread extends Thread {
    public final int mode;
    public final FacebookDownloadThread source;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            default:
                // No Runnable was given to the Thread constructor, so this call does nothing.
                super.run();
                try {
                    Looper.prepare();
                    // Each run builds a fresh client, but cookies are shared with other requests
                    // through the shared-preferences store.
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
                    OkHttpClient build = authenticator.build();
                    Request.Builder builder = new Request.Builder();
                    // url is a final field of the source thread, so this thread sees the value set
                    // in its constructor.
                    builder.url(source.url);
                    builder.method("GET", null);
                    Request parsedResponse = builder.build();
                    Document mydoc = Jsoup.parse(FirebasePerfOkHttpClient.execute(build.newCall(parsedResponse)).body().string());
                    DownloadVideosMain.hideLoading();
                    // With no og:video tag, first() returns null and attr throws, which sends
                    // control to the catch.
                    String urlStr = mydoc.select("meta[property=\"og:video\"]").first().attr("content");
                    // An empty content attribute saves nothing and shows no error.
                    if (!urlStr.equals("")) {
                        String myfilename = "Facebook_" + System.currentTimeMillis();
                        NullChecks.saveVideo(DownloadVideosMain.context, urlStr, myfilename, ".mp4");
                    }
                } catch (Exception e) {
                    // A failed fetch or a page without the tag hides loading and shows the error.
                    e.printStackTrace();
                    DownloadVideosMain.showError();
                }
                break;
        }
    }

    /**
     * thread must not be null, because run reads its url.
     */
    public FacebookVideoFetchThread(FacebookDownloadThread thread, int i) {
        super();
        mode = i;
        source = thread;
    }
}
