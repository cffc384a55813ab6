/*
 * Shows story entries as cards. Each card has the entry's name, a Glide preview loaded from its
 * Uri, and a play button when that Uri ends in .mp4. A card tap hands the entry to
 * DownloadClickListener with type 3, which saves it. The constructor starts loading an
 * interstitial ad; while the ad field is set, DownloadClickListener shows the ad instead of
 * saving. It also calls createSaveFolder before each save.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.InterstitialLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evtara.allinonevideodownloader.models.WAStoryModel;

import java.io.File;
import java.util.ArrayList;

public final class StoryAdapter extends RecyclerView.Adapter {

    /**
     * Null until InterstitialLoadCallback, built with this adapter and the value 4, supplies a
     * loaded ad.
     */
    public InterstitialAd interstitialAd = null;
    public Context context;
    /**
     * Raw list; binding casts each element to WAStoryModel. A mismatched element throws inside the
     * try block and that card is left unbound.
     */
    public ArrayList stories;

    public StoryAdapter(Context context2, ArrayList arrayList) {
        this.context = context2;
        this.stories = arrayList;
        loadAd();
    }

    public final void loadAd() {
        Log.d("isAdDelayedToShow", "requesting ad");
        AdRequest adRequest = new AdRequest.Builder().build();
        Context context2 = this.context;
        InterstitialAd.load(context2, context2.getResources().getString(R.string.AdmobInterstitial), adRequest, new InterstitialLoadCallback(this,4));
    }

    /**
     * Builds the same folder string that DownloadClickListener uses for saving and for its toast,
     * so changing one needs the same change in the other.
     */
    public final void createSaveFolder() {
        String str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
        File file = new File(str);
        boolean isDirCreated = file.exists();
        if (!isDirCreated) {
            // The log below fires for both an existing folder and a newly created one.
            isDirCreated = file.mkdirs();
        }
        if (isDirCreated) {
            Log.d("Folder", "Already Created");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // Inflating with a null root drops the layout parameters set on the card layout's root.
        // RecyclerView then applies its own default parameters.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_row_statussaver, null, false));
    }

    @Override
    public final int getItemCount() {
        return this.stories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        try {
            WAStoryModel wAStoryModel = (WAStoryModel) this.stories.get(position);
            Uri.parse(wAStoryModel.getUri().toString());
            cardViewHolder.nameText.setText(wAStoryModel.getName());
            if (wAStoryModel.getUri().toString().endsWith(".mp4")) {
                cardViewHolder.playButton.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the play button's space, so image cards line up with video
                // cards.
                cardViewHolder.playButton.setVisibility(View.INVISIBLE);
            }
            RequestManager requestManager = Glide.with(this.context);
            Uri uri = wAStoryModel.getUri();
            requestManager.asDrawable().load(uri).into(cardViewHolder.imageView);
            // This is attached only if everything above succeeded. An exception earlier in binding
            // is printed and leaves the card without this new listener.
            cardViewHolder.clickLayout.setOnClickListener(new DownloadClickListener(this,wAStoryModel,3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
