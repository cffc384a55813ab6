/*
 * Shows a grid of saved files, each with a Glide thumbnail and a play icon for paths ending in
 * .mp4 or .webm. Every tile gets three listeners: a tap on clickView (MediaItemClickListener mode
 * 0), a long press (MediaItemLongClickListener), and a tap on itemLayout (MediaItemClickListener
 * mode 1). The constructor starts loading an interstitial ad at once. The ad is handed to
 * InterstitialLoadCallback and exposed through the public interstitialAd field.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.InterstitialLoadCallback;
import com.bumptech.glide.Glide;
import app.listeners.PathCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved files. MediaItemClickListener reads interstitialAd from here when a tile is
 * tapped.
 */
public final class GalleryAdapter extends RecyclerView.Adapter {


    public Context context;
    /**
     * Every bind overwrites this, so it reflects only the file bound most recently, not any
     * particular tile.
     */
    public boolean isVideo = true;
    /**
     * Stays null until the load callback supplies an ad. While it is null, tile taps go straight
     * to opening the file.
     */
    public InterstitialAd interstitialAd = null;
    public ArrayList<File> files;
    public LayoutInflater inflater;
    public PathCallback listener;

    public GalleryAdapter(Context context2, ArrayList<File> files2, PathCallback fileClickListener) {
        this.context = context2;
        this.files = files2;
        this.listener = fileClickListener;
        loadAd();
    }

    /**
     * InterstitialAd.load is asynchronous, so this returns before the ad or an error reaches
     * InterstitialLoadCallback. The callback receives this adapter and the value 3.
     */
    public final void loadAd() {
        Log.d("isAdDelayedToShow", "requesting ad");
        AdRequest adRequest = new AdRequest.Builder().build();
        Context context2 = this.context;
        InterstitialAd.load(context2, context2.getResources().getString(R.string.AdmobInterstitial), adRequest, new InterstitialLoadCallback(this,3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // The inflater is created from the first parent and then reused for every later row.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        return new GalleryViewHolder(this.inflater.inflate(R.layout.image_item_instagram, parent, false));
    }


    @Override
    public final int getItemCount() {
        ArrayList<File> arrayList = this.files;
        // A null list counts as empty instead of throwing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryViewHolder viewHolderImage = (GalleryViewHolder) holder;
        final File myfile = this.files.get(position);
        String name = myfile.getName();
        try {
            // Throws for names without an extension, which skips the thumbnail
            name.substring(name.lastIndexOf("."));
            // The ending check is case-sensitive, so a file ending in ".MP4" gets no play icon.
            if (myfile.getAbsolutePath().endsWith(".mp4") || myfile.getAbsolutePath().endsWith(".webm")) {
                viewHolderImage.playIcon.setVisibility(View.VISIBLE);
                this.isVideo = true;
            } else {
                viewHolderImage.playIcon.setVisibility(View.GONE);
                this.isVideo = false;
            }
            Glide.with(this.context).load(myfile.getPath()).into(viewHolderImage.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are attached outside the try block, so a tile whose thumbnail step threw still
        // responds to taps. The position captured here is what mode 0 later uses to look up the
        // file.
        viewHolderImage.clickView.setOnClickListener(new MediaItemClickListener(this,myfile,position,0));
        viewHolderImage.clickView.setOnLongClickListener(new MediaItemLongClickListener(this, myfile, position));
        viewHolderImage.itemLayout.setOnClickListener(new MediaItemClickListener(this,myfile,position,1));
    }
}
