/*
 * Receives MediaScannerConnection callbacks: it does nothing on connect and logs each path when
 * its scan completes.
 */
package app.holders;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("Video path: ", path);
    }
}
