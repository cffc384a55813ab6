/*
 * Previews the video from extra "videourl" and sets it as the live wallpaper. Glide draws a frame
 * of it into previewImage, and an interstitial is loaded into adHolder on start. Pressing set
 * shows that ad when one is waiting, with AdDismissCallback2 argument 3 as its full-screen
 * callback; with none, WallpaperSetter.setWallpaper runs at once.
 */
package com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHolder;
import app.binding.LiveWallpaperBinding;
import app.callbacks.AdDismissCallback2;
import app.callbacks.ImageLoadListener;
import app.callbacks.InterstitialLoadCallback;
import app.wallpaper.WallpaperSetter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Previews the video given in extra "videourl"; "set" shows an interstitial, then sets the wallpaper. */
public class MainActivityLivewallpaper extends AppCompatActivity {
    public LiveWallpaperBinding binding;
    /**
     * The load callback gets this holder rather than the activity; the click handler reads and
     * clears its interstitialAd.
     */
    public final AdHolder adHolder = new AdHolder();
    public String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        videoPath = getIntent().getStringExtra("videourl");
        Glide.with(this).asBitmap().load(videoPath).listener(new ImageLoadListener(this, 1)).into(binding.previewImage);
        InterstitialAd.load(this, getString(R.string.AdmobInterstitial), new AdRequest.Builder().build(), new InterstitialLoadCallback(adHolder, 5));
        binding.setButton.setOnClickListener(v -> {
            InterstitialAd ad = adHolder.interstitialAd;
            if (ad != null) {
                // Cleared before show so the same ad is never shown twice; a later press goes
                // straight to setWallpaper unless the holder is filled again.
                adHolder.interstitialAd = null;
                ad.setFullScreenContentCallback(new AdDismissCallback2(this, 3));
                ad.show(this);
            } else {
                WallpaperSetter.setWallpaper(this);
            }
        });
    }
}
