/*
 * Stores the activity's chosen video path in shared preferences, then asks the system
 * live-wallpaper picker to preview VideoWallpaperService.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.VideoWallpaperService;

/** Keeps the chosen video for VideoWallpaperService and opens the system screen that sets it as live wallpaper. */
public final class WallpaperSetter {
    public static final String PREFS = "live_wallpaper";
    public static final String KEY_VIDEO = "video";

    public static void setWallpaper(MainActivityLivewallpaper activity) {
        // The path is saved before the picker opens so that the service can read it from PREFS
        // under KEY_VIDEO; apply updates the in-memory copy at once and writes to disk later.
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_VIDEO, activity.videoPath).apply();
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoWallpaperService.class));
        activity.startActivity(intent);
    }
}
