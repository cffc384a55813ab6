package data;

import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

/**
 * Reads one user's reel (the reel_media reply) into its story items; throws when it has none.
 */
public final class StoryParser {

    public static List<ModelInstaItem> parseBulk(String json) {
        return Objects.requireNonNull(new Gson().fromJson(json, ModelUsrTray.class).getItems());
    }
}
