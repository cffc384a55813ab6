package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.List;

/**
 * One reel: a user's stories, as in the tray and in a user's reel_media reply.
 */
public class ModelUsrTray {

    private String id;
    private ModelUser user;
    private List<ModelInstaItem> items;

    public String getId() {
        return id;
    }

    public ModelUser getUser() {
        return user;
    }

    public List<ModelInstaItem> getItems() {
        return items;
    }
}
