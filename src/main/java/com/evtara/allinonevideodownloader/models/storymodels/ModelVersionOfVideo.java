/*
 * Holds one video version's url; no code here assigns it.
 */
package com.evtara.allinonevideodownloader.models.storymodels;

public class ModelVersionOfVideo {

    private String url;

    public String getUrl() {
        return url;
    }
}
