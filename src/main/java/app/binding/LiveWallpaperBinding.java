/*
 * Inflates activity_live_wallpaper and looks up its loading indicator, content area, preview image
 * and set button once, so callers reach them as fields.
 */
package app.binding;

import all.free.video.downloader.video.downloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/** Views of activity_live_wallpaper: loading indicator, then the preview and its "set" button. */
public final class LiveWallpaperBinding {
    public final View root;
    public final View loadingView;
    public final View contentView;
    public final ImageView previewImage;
    public final Button setButton;

    /**
     * Any id missing from the given root leaves its field null.
     */
    public LiveWallpaperBinding(View root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loadingView);
        this.contentView = root.findViewById(R.id.contentView);
        this.previewImage = root.findViewById(R.id.previewImage);
        this.setButton = root.findViewById(R.id.setWallpaper);
    }

    public static LiveWallpaperBinding inflate(LayoutInflater inflater) {
        // Because it is inflated with no parent, the caller must attach root itself, for example
        // through setContentView.
        return new LiveWallpaperBinding(inflater.inflate(R.layout.activity_live_wallpaper, null, false));
    }
}
