package com.evtara.allinonevideodownloader.models.storymodels;

public class ModelVersionOfVideo {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }
}
