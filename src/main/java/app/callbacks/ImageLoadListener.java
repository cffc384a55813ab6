package app.callbacks;

import android.graphics.Bitmap;

import app.util.ToastUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

/**
 * The mode picks the target's class: 0 means FullImageActivity, anything else means
 * MainActivityLivewallpaper. A mismatch throws ClassCastException on the first callback.
 */
public final class ImageLoadListener implements KPTkuiy9.coU_2 {
    // 0: full image screen, otherwise: live wallpaper screen
    public final int mode;
    public final aUM.COX target;

    public ImageLoadListener(aUM.COX activity, int i) {
        this.mode = i;
        this.target = activity;
    }

    @Override
    public final void AUF(Object resource, Object model, Updqgfwet9.AUK_2 target, cofm9.aux_2 dataSource, boolean isFirstResource) {
        // Both branches behave the same. showBitmap makes its own choice by mode, and the resource
        // must be a Bitmap.
        switch (this.mode) {
            case 0:
                showBitmap((Bitmap) resource);
                return;
            default:
                showBitmap((Bitmap) resource);
                return;
        }
    }

    @Override
    public final void aUx(GlideException e) {
        switch (this.mode) {
            case 0:
                ToastUtils.show((FullImageActivity) this.target, "Cant get image");
                return;
            default:
                ((MainActivityLivewallpaper) this.target).binding.loadingView.setVisibility(8);
                ((MainActivityLivewallpaper) this.target).binding.contentView.setVisibility(0);
                return;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                FullImageActivity activity = (FullImageActivity) this.target;
                // Shown through runOnUiThread so the view is updated on the UI thread.
                activity.runOnUiThread(new androidx.appcompat.widget.COR_2(this, bitmap, 20));
                return;
            default:
                ((MainActivityLivewallpaper) this.target).binding.loadingView.setVisibility(8);
                ((MainActivityLivewallpaper) this.target).binding.contentView.setVisibility(0);
                return;
        }
    }
}
