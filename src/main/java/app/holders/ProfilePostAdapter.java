/*
 * Binds each post edge's node into a StoryViewHolder built from item_insta_story. The play mark
 * follows the node's video flag, Glide loads its display URL, and the save button calls the
 * activity's downloadPost with that node.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtara.allinonevideodownloader.activities.BulkDownloaderProfileActivity;
import com.evtara.allinonevideodownloader.models.bulkdownloader.UserProfileDataModelBottomPart;

import java.util.List;

/**
 * The posts of a user in the bulk downloader: a preview, a play mark on videos and a save button.
 */
public final class ProfilePostAdapter extends RecyclerView.Adapter<StoryViewHolder> {

    public BulkDownloaderProfileActivity activity;
    public List<UserProfileDataModelBottomPart.Edge> posts;

    public ProfilePostAdapter(BulkDownloaderProfileActivity activity, List<UserProfileDataModelBottomPart.Edge> posts) {
        this.activity = activity;
        this.posts = posts;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insta_story, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        UserProfileDataModelBottomPart.Node node = posts.get(position).getNode();
        holder.storyVideoImage.setVisibility(node.isIs_video() ? View.VISIBLE : View.GONE);
        // Because Glide is tied to the activity, this load stops when the activity is destroyed.
        Glide.with(activity).load(node.getDisplay_url()).into(holder.storyImage);
        // The lambda captures this bind's node, and a recycled holder gets a new listener, so a
        // tap always saves the row now shown.
        holder.downloadButton.setOnClickListener(v -> activity.downloadPost(node));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}
