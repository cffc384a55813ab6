/*
 * Holds one status entry's display name, path, file name and content Uri, all set once by the
 * constructor.
 */
package com.evtara.allinonevideodownloader.models;

import android.net.Uri;

public class WAStoryModel {
    private String name;
    private String path;
    private String filename;
    private Uri uri;

    public WAStoryModel(String name, String path, String filename, Uri uri) {
        this.name = name;
        this.path = path;
        this.filename = filename;
        this.uri = uri;
    }

    /**
     * Returns the stored String typed as CharSequence, so callers that need a String must call
     * toString.
     */
    public CharSequence getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }

    public Uri getUri() {
        return uri;
    }
}
