// Stand-in for Fast Android Networking: ANRequest.getAsJSONObject, a real GET over OkHttp on a worker thread, answer on the main thread.
package networking;

import android.os.Handler;
import android.os.Looper;

import app.download.tasks.TaskRunnable;

import com.androidnetworking.error.ANError;

import network.ResponseListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FetchTask {
    private static final OkHttpClient client = new OkHttpClient();
    public final FetchRequest request;
    public ResponseListener listener;

    public FetchTask(FetchRequest request) {
        this.request = request;
    }

    public void start(ResponseListener listener) {
        this.listener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // request.priority is never read, so priority has no effect here, unlike in the
            // library.
            Request.Builder builder = new Request.Builder().url(request.url);
            request.headers.forEach((name, value) -> { if (value != null) builder.header(name, value); });
            try (Response response = client.newCall(builder.build()).execute()) {
                String body = response.body().string();
                // The status and body end up only in the message, whereas the library's ANError
                // carries them as an error code and an error body.
                if (!response.isSuccessful()) throw new ANError("HTTP " + response.code() + ": " + body);
                JSONObject json = new JSONObject(body);
                handler.post(() -> listener.onResponse(json));
            } catch (Exception e) {
                ANError error = e instanceof ANError ? (ANError) e : new ANError(e);
                handler.post(new TaskRunnable(null, this, error, 8));
            }
        }).start();
    }

    public void onError(ANError error) {
        listener.onError(error);
    }

    public void finishFetch() {
        listener = null;
    }
}
