package app.wallpaper;

import all.free.video.downloader.video.downloader.R;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import app.utils.ToastUtils;

import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

/** Sets the previewed frame of the chosen video as the wallpaper. */
public final class WallpaperSetter {

    public static void setWallpaper(MainActivityLivewallpaper activity) {
        BitmapDrawable preview = (BitmapDrawable) activity.binding.previewImage.getDrawable();
        if (preview == null) {
            ToastUtils.show(activity, activity.getString(R.string.preview_not));
            return;
        }
        try {
            WallpaperManager.getInstance(activity).setBitmap(preview.getBitmap());
            ToastUtils.show(activity, "Wallpaper set");
        } catch (IOException e) {
            ToastUtils.show(activity, e.getMessage());
        }
    }
}
