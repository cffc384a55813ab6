/*
 * Wraps the tray list of a reels reply that Gson parses with the type from
 * InstagramResponseTypeToken.
 */
package data;

import com.evtara.allinonevideodownloader.fragments.InstagramResponseTypeToken;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstagramResponse;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;
import com.google.gson.Gson;

import java.util.List;

/**
 * The reels tray reply; parse returns null when the reply holds no tray.
 */
public final class StoryResponse {

    public List<ModelUsrTray> items;

    public static StoryResponse parse(String json) {
        ModelInstagramResponse response = new Gson().fromJson(json, new InstagramResponseTypeToken().getType());
        // A reply with no tray gives null, not an empty wrapper, so callers must check for null.
        if (response.getTray() == null) {
            return null;
        }
        StoryResponse storyResponse = new StoryResponse();
        storyResponse.items = response.getTray();
        return storyResponse;
    }
}
