/*
 * Feeds a RecyclerView from one of two kinds of list, chosen by which constructor runs. One kind
 * is website entries (RecDisplayAllWebsitesModel), each shown with an image, a name and a status
 * marker. The other is saved status files (StatusSaverGalleryModel), each shown with a thumbnail,
 * a name, a play icon and download, delete and share controls. viewType is fixed per instance, so
 * every method switches on it and casts items and holders to the matching types. The click
 * listeners built while binding gallery rows are given the adapter itself.
 */
package app.callbacks;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.GalleryItemClickListener;
import app.holders.SavedStatusViewHolder;
import app.holders.StoryItemClickListener;
import app.listeners.PathCallback;

import com.evtara.allinonevideodownloader.activities.AllSupportedApps;
import com.evtara.allinonevideodownloader.models.RecDisplayAllWebsitesModel;
import com.evtara.allinonevideodownloader.models.StatusSaverGalleryModel;

import java.io.File;
import java.util.ArrayList;

public final class ContentListAdapter extends RecyclerView.Adapter {

    // 0: supported websites list, 1: status saver gallery
    public final int viewType;
    public Context context;
    /**
     * Untyped list whose element type depends on viewType; each read casts it.
     */
    public ArrayList items;
    /**
     * Holds the AllSupportedApps for website lists or the PathCallback for gallery lists, so it is
     * typed Object.
     */
    public Object listener;

    public ContentListAdapter(AllSupportedApps apps, Context context, ArrayList arrayList) {
        this.viewType = 0;
        this.listener = apps;
        this.context = context;
        this.items = arrayList;
    }

    public ContentListAdapter(Context context, ArrayList arrayList, PathCallback pathCallback) {
        this.viewType = 1;
        this.context = context;
        this.items = arrayList;
        this.listener = pathCallback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Website rows inflate with the stored context, while gallery rows use the
                // parent's context.
                return new WebsiteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recdisplayallwebsites_item, (ViewGroup) null, false));
            default:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_card_row_statussaver, (ViewGroup) null, false);
                return new SavedStatusViewHolder(inflate);
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the whole list, so website rows hidden by the show flag still take
        // positions; they are just laid out as GONE.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                WebsiteViewHolder websiteViewHolder = (WebsiteViewHolder) viewHolder;
                // Only rows whose show flag is exactly "true" are bound and shown. Other rows are
                // hidden, so a reused holder shows nothing of the row it last displayed.
                websiteViewHolder.itemView.setVisibility(((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitesshowtatue().equals("true") ? View.VISIBLE : View.GONE);
                if (((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitesshowtatue().equals("true")) {
                    // The website URL field is the image source here, loaded by Glide into the
                    // thumbnail.
                    com.bumptech.glide.Glide.with(this.context).load(((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsiteurl()).into(websiteViewHolder.thumbnailView);
                    websiteViewHolder.titleView.setText(((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitename());
                    // Any status other than "false" makes the status view INVISIBLE, keeping its
                    // space; "false" shows it.
                    if (!((RecDisplayAllWebsitesModel) this.items.get(i)).getWebsitestatue().equals("false")) {
                        websiteViewHolder.statusView.setVisibility(View.INVISIBLE);
                        return;
                    }
                    websiteViewHolder.statusView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                SavedStatusViewHolder statusHolder = (SavedStatusViewHolder) viewHolder;
                StatusSaverGalleryModel statusSaverGalleryModel = (StatusSaverGalleryModel) this.items.get(i);
                Uri parse = Uri.parse(statusSaverGalleryModel.getUri().toString());
                File file = new File(parse.getPath());
                statusHolder.nameView.setText(statusSaverGalleryModel.getName());
                // The extension check ignores case, so "clip.MP4" gets the play icon too.
                if (statusSaverGalleryModel.getUri().toString().toLowerCase().endsWith(".mp4") || statusSaverGalleryModel.getUri().toString().toLowerCase().endsWith(".webm")) {
                    statusHolder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    statusHolder.playIcon.setVisibility(View.INVISIBLE);
                }
                // The thumbnail loads from the model's URI rather than the File; asDrawable asks
                // Glide for a Drawable result for the image view.
                com.bumptech.glide.Glide.with(this.context).asDrawable().load(statusSaverGalleryModel.getUri()).into(statusHolder.imageView);
                // The image tap and the download and share buttons use one listener class, told
                // apart by constructor shape and the trailing 1 or 2. Delete gets the position
                // bound now, with mode 0.
                statusHolder.imageView.setOnClickListener(new GalleryItemClickListener(this, statusSaverGalleryModel, file));
                statusHolder.downloadButton.setOnClickListener(new GalleryItemClickListener(this, file, statusSaverGalleryModel, 1));
                statusHolder.deleteButton.setOnClickListener(new StoryItemClickListener(this, i, 0));
                statusHolder.shareButton.setOnClickListener(new GalleryItemClickListener(this, file, statusSaverGalleryModel, 2));
                return;
        }
    }
}
