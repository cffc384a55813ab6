/*
 * Records where a request to a URL leads and hands the results to a callback on release. connect
 * sends the request and queues the Location header, or the requested url when there is none.
 * release disconnects, clears active and then passes every queued string to callback, which must
 * be set by then.
 */
package cookies;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** One request run by TaskRunnable's default kind; reports the redirect target (or the url) to the callback. */
public class CookieSession {
    public CookieManager cookieManager;
    public List<String> pending = new ArrayList<>();
    public boolean active = true;
    public Callback callback;
    public HttpURLConnection connection;

    public interface Callback {
        void notify(String message);
    }

    public void connect(String url, String method) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // Reading the status code sends the request; only after that are the response headers
        // readable.
        connection.getResponseCode();
        String location = connection.getHeaderField("Location");
        pending.add(location != null ? location : url);
    }

    public void release() {
        if (connection != null) {
            connection.disconnect();
        }
        active = false;
        for (String result : pending) {
            callback.notify(result);
        }
    }
}
