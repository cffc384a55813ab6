/*
 * Provides a wallpaper engine that, each time its surface is created, plays the video path stored
 * under WallpaperSetter.KEY_VIDEO in the WallpaperSetter.PREFS preferences on that surface, looped
 * and muted, and releases the player when the surface is destroyed.
 */
package com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

import app.wallpaper.WallpaperSetter;

/** Live wallpaper playing, muted and looped, the video WallpaperSetter chose. */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A new player for each surface, so every surface gets its own playback.
            player = new MediaPlayer();
            try {
                player.setDataSource(getSharedPreferences(WallpaperSetter.PREFS, MODE_PRIVATE).getString(WallpaperSetter.KEY_VIDEO, ""));
                player.setSurface(holder.getSurface());
                player.setLooping(true);
                // Both channels at 0 mutes the wallpaper.
                player.setVolume(0f, 0f);
                // prepare() blocks until the file is ready; an IOException from setDataSource or
                // prepare is only printed, the player stays unstarted, and onSurfaceDestroyed
                // still releases it.
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            player.release();
        }
    }
}
