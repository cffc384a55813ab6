/*
 * Immutable pairing of a format's media address and file extension. Both are set once in the
 * constructor and are only read afterwards.
 */
package com.evtara.allinonevideodownloader.models.DlApismodels;

/** One format (quality) of an extractor reply. */
public class Format {
    private final String url;
    private final String ext;

    public Format(String url, String ext) {
        this.url = url;
        this.ext = ext;
    }

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }
}
