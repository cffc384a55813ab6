/*
 * Handles taps on gallery and song lists, with type choosing the branch. Type 0, a GalleryAdapter
 * tile tap, shows a loaded interstitial ad or else opens the file: videos in VideoPlayActivity,
 * everything else in FullImageActivity. Type 1 opens a three-choice dialog whose result goes to
 * ChoiceClickListener. Any other type asks for delete confirmation using SongsAdapter's context,
 * sending both buttons to DialogClickListener mode 0. The adapter must match the type, or the
 * casts throw ClassCastException.
 */
package app.holders;

import all.free.video.downloader.video.downloader.R;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdDismissCallback2;
import androidx.appcompat.app.AlertDialog;
import app.utils.ToastUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.activities.VideoPlayActivity;

import java.io.File;

public final class MediaItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    /**
     * Set at bind time. For images, type 0 opens files.get(position) rather than item, so the list
     * and this position must still point to the same file when the tap arrives.
     */
    public final int position;

    public MediaItemClickListener(RecyclerView.Adapter adapter, Object obj, int pos, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = obj;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalleryAdapter galleryAdapter = (GalleryAdapter) this.adapter;
                File myFile = (File) this.item;
                int pos = this.position;
                InterstitialAd interstitialAd = galleryAdapter.interstitialAd;
                // With an ad loaded, the tap only shows it and sets AdDismissCallback2 in mode 1
                // around this listener. The file is not opened on this tap.
                if (interstitialAd != null) {
                    interstitialAd.show((Activity) galleryAdapter.context);
                    ((GalleryAdapter) this.adapter).interstitialAd.setFullScreenContentCallback(new AdDismissCallback2(this, 1));
                } else if (myFile.getAbsolutePath().endsWith(".mp4") || myFile.getAbsolutePath().endsWith(".webm")) {
                    // A path that ends in .mp4 or .webm but also contains ".gif", such as
                    // "clip.gif.mp4", gets the preview_not toast instead of the player.
                    if (!myFile.getAbsolutePath().contains(".gif")) {
                        ((GalleryAdapter) this.adapter).context.startActivity(new Intent(((GalleryAdapter) this.adapter).context, VideoPlayActivity.class).putExtra("videourl", myFile.getAbsolutePath()));
                    } else {
                        ToastUtils.show(((GalleryAdapter) this.adapter).context, ((GalleryAdapter) this.adapter).context.getString(R.string.preview_not));
                    }
                } else {
                    // A failure here, such as a position outside the list, shows the
                    // somth_video_wrong toast and logs the message instead of crashing.
                    try {
                        Intent intent = new Intent(((GalleryAdapter) this.adapter).context, FullImageActivity.class);
                        intent.putExtra("myimgfile", ((File) ((GalleryAdapter) this.adapter).files.get(pos)).getAbsolutePath());
                        ((GalleryAdapter) this.adapter).context.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.show(((GalleryAdapter) this.adapter).context, ((GalleryAdapter) this.adapter).context.getResources().getString(R.string.somth_video_wrong));
                        Log.e("Errorisnewis", String.valueOf(e.getMessage()));
                    }
                }
                return;
            case 1:
                GalleryAdapter galleryAdapter2 = (GalleryAdapter) this.adapter;
                // Videos get watch, delete and share choices; other files get view, delete and
                // share. The dialog reports the tapped index to ChoiceClickListener, so the array
                // order here is the order that listener receives. The mode passed is 0 for video
                // and 1 otherwise.
                if (((File) this.item).getAbsolutePath().endsWith(".mp4") || ((File) this.item).getAbsolutePath().endsWith(".webm")) {
                    String[] items = {((GalleryAdapter) this.adapter).context.getString(R.string.watch_arr), ((GalleryAdapter) this.adapter).context.getString(R.string.del_arr), ((GalleryAdapter) this.adapter).context.getString(R.string.share_arr)};
                    ChoiceClickListener choiceClickListener = new ChoiceClickListener(this, items, 0);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(((GalleryAdapter) this.adapter).context);
                    alertDialogBuilder.setTitle(R.string.choose);
                    alertDialogBuilder.setItems(items, choiceClickListener);
                    alertDialogBuilder.show();
                } else {
                    String[] items2 = {((GalleryAdapter) this.adapter).context.getString(R.string.viewimage), ((GalleryAdapter) this.adapter).context.getString(R.string.del_arr), ((GalleryAdapter) this.adapter).context.getString(R.string.share_arr)};
                    ChoiceClickListener choiceClickListener2 = new ChoiceClickListener(this, items2, 1);
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(((GalleryAdapter) this.adapter).context);
                    alertDialogBuilder2.setTitle(R.string.choose);
                    alertDialogBuilder2.setItems(items2, choiceClickListener2);
                    alertDialogBuilder2.show();
                }
                return;
            default:
                // The same listener is registered for both the yes and the no button. The
                // framework tells it which one was pressed through the button argument of its
                // callback.
                DialogClickListener dialogClickListener = new DialogClickListener(this, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(((SongsAdapter) this.adapter).context);
                String message = ((SongsAdapter) this.adapter).context.getString(R.string.are_sure_del);
                builder.setMessage(message);
                builder.setPositiveButton(((SongsAdapter) this.adapter).context.getString(R.string.yes), dialogClickListener);
                builder.setNegativeButton(((SongsAdapter) this.adapter).context.getString(R.string.btn_no), dialogClickListener);
                builder.show();
                return;
        }
    }
}
