/*
 * Shows Video and Format entries from one list as single-line text rows, using the platform
 * simple_list_item_1 layout. Each row gets a DownloadClickListener that carries the adapter, the
 * entry and its kind.
 */
package app.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.models.DlApismodels.Format;
import com.evtara.allinonevideodownloader.models.DlApismodels.Video;

import java.util.List;

/**
 * Lists the videos (Video rows) or qualities (Format rows) of one reply. A tap saves the row
 * through DownloadClickListener type 1 or 2; prefix starts every saved file name.
 */
public final class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    public String prefix;
    /**
     * A raw list: entries are told apart only by instanceof in onBindViewHolder, so anything that
     * is not a Video is cast to Format.
     */
    public List items;

    public VideoListAdapter(Context context, String prefix, List items) {
        this.context = context;
        this.prefix = prefix;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the row itself
        // is the TextView that is bound later.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // A Video titled "Clip" with extension "mp4" reads "Clip (mp4)" and gets kind 1; a Format
        // shows only its extension and gets kind 2.
        if (item instanceof Video) {
            ((TextView) holder.itemView).setText(((Video) item).getTitle() + " (" + ((Video) item).getEXT() + ")");
            holder.itemView.setOnClickListener(new DownloadClickListener(this, item, 1));
        } else {
            ((TextView) holder.itemView).setText(((Format) item).getEXT());
            holder.itemView.setOnClickListener(new DownloadClickListener(this, item, 2));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
