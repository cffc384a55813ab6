/*
 * Maps one story entry from the API reply. media_type tells callers whether to read video_versions
 * or image_versions2, and any field whose key is absent stays null.
 */
package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.List;

/**
 * One story: media_type 1 is an image, 2 a video (with video_versions).
 */
public class ModelInstaItem {

    private String id;
    private int media_type;
    private List<ModelVersionOfVideo> video_versions;
    private ModelImageVersion2 image_versions2;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public List<ModelVersionOfVideo> getVideo_versions() {
        return video_versions;
    }

    public ModelImageVersion2 getImage_versions2() {
        return image_versions2;
    }
}
