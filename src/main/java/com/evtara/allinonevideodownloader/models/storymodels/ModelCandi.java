/*
 * One image candidate of a story. Only its address is read, through getUrl.
 */
package com.evtara.allinonevideodownloader.models.storymodels;

public class ModelCandi {

    private String url;

    public String getUrl() {
        return url;
    }
}
