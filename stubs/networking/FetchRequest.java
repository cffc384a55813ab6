// Stand-in for Fast Android Networking: a GET request builder (url, priority, headers).
package networking;

import java.util.HashMap;
import java.util.Map;

public class FetchRequest {
    public final String url;
    public int priority;
    public final Map<String, String> headers = new HashMap<>();

    public FetchRequest(String url) {
        this.url = url;
    }
}
