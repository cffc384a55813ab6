package files;

import com.androidnetworking.error.ANError;

public interface FileListHolder {
    void onRequestFailed(ANError error);
}
