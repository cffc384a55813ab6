/*
 * Handles the end of a Glide bitmap request for one of two screens picked by mode: 0 for
 * FullImageActivity, any other value for MainActivityLivewallpaper. On success the bitmap goes to
 * showBitmap. On failure the full image screen shows a toast, and the wallpaper screen swaps its
 * loading view for its content. Both callbacks return false, so Glide still delivers the resource
 * or the error to the request's target as usual.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;

import app.utils.ToastUtils;

import com.bumptech.glide.load.engine.GlideException;
import com.evtara.allinonevideodownloader.activities.FullImageActivity;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

public final class ImageLoadListener implements com.bumptech.glide.request.RequestListener {
    // 0: full image screen, otherwise: live wallpaper screen
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity target;

    public ImageLoadListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.mode = i;
        this.target = activity;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                showBitmap((Bitmap) resource);
                return false;
            default:
                showBitmap((Bitmap) resource);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        switch (this.mode) {
            case 0:
                ((FullImageActivity) this.target).runOnUiThread(() -> ToastUtils.show((FullImageActivity) this.target, "Cant get image"));
                return false;
            default:
                ((MainActivityLivewallpaper) this.target).binding.loadingView.setVisibility(View.GONE);
                ((MainActivityLivewallpaper) this.target).binding.contentView.setVisibility(View.VISIBLE);
                return false;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                FullImageActivity activity = (FullImageActivity) this.target;
                // Mode 0 passes the bitmap to ScreenUpdateRunnable, with mode 20, on the UI
                // thread.
                activity.runOnUiThread(new ScreenUpdateRunnable(this, bitmap, 20));
                return;
            default:
                ((MainActivityLivewallpaper) this.target).binding.loadingView.setVisibility(View.GONE);
                ((MainActivityLivewallpaper) this.target).binding.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
