/*
 * Shows users who have stories in a RecyclerView and narrows them with an android.widget.Filter.
 * Two list references are kept: allStories is the full source that every filter pass scans, and
 * stories is what binding and counting read. The constructor points both at the same list.
 * publishResults swaps stories for the new match list and redraws all rows.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtara.allinonevideodownloader.models.bulkdownloader.UserUser;
import com.evtara.allinonevideodownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;
import java.util.List;

/**
 * Users with stories; the filter keeps those whose username contains the query, "" shows all.
 */
public class SearchableListAdapter extends RecyclerView.Adapter<InstaUserViewHolder> implements Filterable {

    public Context context;
    /**
     * Never reassigned after construction, so each query is matched against the full list rather
     * than the previous result.
     */
    public List<ModelUsrTray> allStories;
    public List<ModelUsrTray> stories;

    public SearchableListAdapter(Context context, List<ModelUsrTray> stories) {
        this.context = context;
        this.allStories = stories;
        this.stories = stories;
    }

    @Override
    public InstaUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InstaUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insta_user, parent, false));
    }

    @Override
    public void onBindViewHolder(InstaUserViewHolder holder, int position) {
        UserUser user = stories.get(position).getUser();
        holder.username.setText(user.username);
        holder.fullName.setText(user.fullName);
        Glide.with(context).load(user.profile_pic_url).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                List<ModelUsrTray> found = new ArrayList<>();
                for (ModelUsrTray tray : allStories) {
                    // The match is a case-insensitive substring test: the query "AN" keeps
                    // "joanna" and "andre" but drops "bob".
                    if (tray.getUser().username.toLowerCase().contains(query.toString().toLowerCase())) {
                        found.add(tray);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence query, FilterResults results) {
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so stories is replaced only here, on the thread where RecyclerView reads
                // it.
                stories = (List<ModelUsrTray>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
