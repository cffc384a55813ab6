/*
 * Inflates activity_video_play and caches its back button, play button and video view as fields
 * looked up once from the root.
 */
package app.binding;

import all.free.video.downloader.video.downloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.universalvideoview.UniversalVideoView;

public final class VideoPlayBinding {
    public final View root;
    public final ImageView backButton;
    public final ImageButton playButton;
    public final UniversalVideoView videoView;

    public VideoPlayBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.video_back);
        this.playButton = root.findViewById(R.id.playButton);
        this.videoView = root.findViewById(R.id.videoView);
    }

    public static VideoPlayBinding inflate(LayoutInflater inflater) {
        // With no parent, root comes back unattached, and the caller must place it on screen.
        return new VideoPlayBinding(inflater.inflate(R.layout.activity_video_play, null, false));
    }
}
