package app.media.ui;

import com.evtara.allinonevideodownloader.fragments.BlankFragment;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;

/**
 * A tap on a user of the story tray loads that user's stories into the grid.
 */
public final class StoryItemListener {

    public final BlankFragment fragment;

    public StoryItemListener(BlankFragment fragment) {
        this.fragment = fragment;
    }

    public void onclickUserStoryListeItem(int position, ModelUsrTray tray) {
        fragment.loadStories("feed/user/" + tray.getUser().pk + "/reel_media/", 0);
    }
}
