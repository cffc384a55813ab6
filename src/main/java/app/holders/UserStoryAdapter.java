package app.holders;

import androidx.fragment.app.FragmentActivity;

import app.media.ui.StoryItemListener;

import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;

import java.util.List;

/**
 * The story tray: a tap hands the user's reel to the listener. It is also the panel's search list.
 */
public class UserStoryAdapter extends SearchableListAdapter {

    public StoryItemListener listener;

    public UserStoryAdapter(FragmentActivity activity, List<ModelUsrTray> items, StoryItemListener listener) {
        super(activity, items);
        this.listener = listener;
        listener.fragment.listAdapter = this;
    }

    @Override
    public void onBindViewHolder(InstaUserViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemLayout.setOnClickListener(new StoryItemClickListener(this, position, 1));
    }
}
