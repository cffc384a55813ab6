package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.List;

/**
 * The reels tray reply: the users who have stories.
 */
public class ModelInstagramResponse {

    private List<ModelUsrTray> tray;

    public List<ModelUsrTray> getTray() {
        return tray;
    }
}
