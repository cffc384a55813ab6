/*
 * Feeds a RecyclerView with one tile per story item, each inflated from item_insta_story and bound
 * by position from the stories list. Binding sets the play mark's visibility, loads the first
 * preview candidate through Glide, and gives the save button a new InstaStoryDownloadListener for
 * that item.
 */
package adapters;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.InstaStoryDownloadListener;
import app.holders.StoryGridViewHolder;

import com.bumptech.glide.Glide;
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstaItem;

import java.util.List;

/**
 * The story grid of one user: a preview per story, a play mark on videos and a save button.
 */
public final class StoryGridAdapter extends RecyclerView.Adapter<StoryGridViewHolder> {

    public Context context;
    public List<ModelInstaItem> stories;

    public StoryGridAdapter(FragmentActivity activity, List<ModelInstaItem> stories) {
        this.context = activity;
        this.stories = stories;
    }

    @Override
    public StoryGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insta_story, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryGridViewHolder holder, int position) {
        ModelInstaItem item = stories.get(position);
        // The play mark shows only when the item's media type equals 2.
        holder.videoView.setVisibility(item.getMedia_type() == 2 ? View.VISIBLE : View.GONE);
        // If an item's candidate list is empty, get(0) throws here, so every item needs at least
        // one preview candidate.
        Glide.with(context).load(item.getImage_versions2().getCandidates().get(0).getUrl()).into(holder.storyImage);
        // A new listener on each bind replaces the one a recycled holder carried from its previous
        // item.
        holder.downloadButton.setOnClickListener(new InstaStoryDownloadListener(this, item, 0));
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
