package com.evtara.allinonevideodownloader.models.storymodels;

import com.evtara.allinonevideodownloader.models.bulkdownloader.UserUser;

import java.util.List;

/**
 * One reel: a user's stories, as in the tray and in a user's reel_media reply.
 */
public class ModelUsrTray {

    private UserUser user;
    private List<ModelInstaItem> items;

    public UserUser getUser() {
        return user;
    }

    public List<ModelInstaItem> getItems() {
        return items;
    }
}
