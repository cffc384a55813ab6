/*
 * Immutable holder of one video's address, file extension and title. All three are set once by the
 * constructor, and the getters only return them.
 */
package com.evtara.allinonevideodownloader.models.DlApismodels;

/** One downloadable video of an extractor reply. */
public class Video {
    private final String url;
    private final String ext;
    private final String title;

    public Video(String url, String ext, String title) {
        this.url = url;
        this.ext = ext;
        this.title = title;
    }

    public String getURL() {
        return url;
    }

    public String getEXT() {
        return ext;
    }

    public String getTitle() {
        return title;
    }
}
