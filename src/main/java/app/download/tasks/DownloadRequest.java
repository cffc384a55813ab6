/*
 * Holds one download's settings as immutable public fields; the uri must not be null and is
 * checked at construction, while the other four values are stored unchecked.
 */
package app.download.tasks;

import android.net.Uri;

import java.util.Objects;

public final class DownloadRequest {
    public final int quality;
    public final Uri uri;
    public final int maxAttempts;
    public final boolean enabled;
    public final int position;

    public DownloadRequest(Uri uri, int quality, int maxAttempts, boolean enabled, int position) {
        Objects.requireNonNull(uri);
        this.uri = uri;
        this.quality = quality;
        this.maxAttempts = maxAttempts;
        this.enabled = enabled;
        this.position = position;
    }
}
