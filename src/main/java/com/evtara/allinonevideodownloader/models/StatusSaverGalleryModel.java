/*
 * Holds one gallery entry's name, file path and content Uri, all set by the constructor. Path and
 * Uri are stored separately, and nothing here checks that they match.
 */
package com.evtara.allinonevideodownloader.models;

import android.net.Uri;

public class StatusSaverGalleryModel {
    private String name;
    private String path;
    private Uri uri;

    public StatusSaverGalleryModel(String name, String path, Uri uri) {
        this.name = name;
        this.path = path;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
