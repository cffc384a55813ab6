// Stand-in for PRDownloader: downloads the request's url to dirPath/fileName on a worker thread.
package app.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.listeners.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike PRDownloader, there is no error callback, progress, pause or cancel: a failed download is
 * only logged, and the listener hears nothing.
 */
public class MediaDownloader {
    private static final OkHttpClient client = new OkHttpClient();
    public final MediaDownloadRequest request;

    public MediaDownloader(MediaDownloadRequest request) {
        this.request = request;
    }

    public void start(DownloadListener listener) {
        new Thread(() -> {
            File dir = new File(request.dirPath);
            dir.mkdirs();
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                new Handler(Looper.getMainLooper()).post(listener::onDownloadComplete);
            } catch (Exception e) {
                Log.e("MediaDownloader", "download failed: " + request.url, e);
            }
        }).start();
    }
}
