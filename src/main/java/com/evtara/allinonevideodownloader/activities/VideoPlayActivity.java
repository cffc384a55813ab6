/*
 * Plays the video path from extra "videourl" in a VideoView, with clicks on the video, back button
 * and play button going to VideoPlayClickListener with arguments 0, 1 and 2. The wallpaper button
 * passes the same extra on to MainActivityLivewallpaper. handleButtonClick pauses playback and
 * shows the play button again.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.VideoPlayBinding;
import app.callbacks.VideoPlayClickListener;

import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;

/**
 * Plays the file given in the "videourl" extra; the play button starts it, a tap on the video
 * pauses it, "Set as wallpaper" opens the live-wallpaper screen for it.
 */
public class VideoPlayActivity extends AppCompatActivity {
    public VideoPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.videoView.setVideoPath(getIntent().getStringExtra("videourl"));
        binding.videoView.setOnClickListener(new VideoPlayClickListener(this, 0));
        binding.backButton.setOnClickListener(new VideoPlayClickListener(this, 1));
        binding.playButton.setOnClickListener(new VideoPlayClickListener(this, 2));
        findViewById(R.id.video_wallpaper).setOnClickListener(v -> startActivity(
                new Intent(this, MainActivityLivewallpaper.class).putExtra("videourl", getIntent().getStringExtra("videourl"))));
    }

    /**
     * Does nothing unless the video is playing, so a call while paused leaves the play button as
     * it is.
     */
    public static void handleButtonClick(VideoPlayActivity activity) {
        if (activity.binding.videoView.isPlaying()) {
            activity.binding.videoView.pause();
            activity.binding.playButton.setVisibility(View.VISIBLE);
        }
    }
}
