/*
 * Callback told when a network request fails, with the ANError that describes the failure.
 */
package files;

import com.androidnetworking.error.ANError;

public interface RequestFailureListener {
    void onRequestFailed(ANError error);
}
