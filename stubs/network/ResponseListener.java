// Stand-in for Fast Android Networking: JSONObjectRequestListener.
package network;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface ResponseListener {
    void onResponse(JSONObject response);

    void onError(ANError error);
}
