package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdDismissCallback;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.SplashRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Loads an interstitial while the splash shows. After SPLASH_TIME, SplashRunnable 0 shows it if it
 * loaded (then onboarding opens); otherwise SplashRunnable 1 offers the continue button.
 */
public class SplashScreen extends AppCompatActivity {
    public static final long SPLASH_TIME = 4000;

    public InterstitialAd interstitialAd;
    public View continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(v -> openNextScreen());
        InterstitialAd.load(this, getString(R.string.AdmobInterstitial), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 1));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new SplashRunnable(this, 0), SPLASH_TIME);
        handler.postDelayed(new SplashRunnable(this, 1), SPLASH_TIME);
    }

    /** Shows the loaded interstitial (throws without one); AdDismissCallback 1 opens onboarding after it. */
    public void proceed() {
        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 1));
        interstitialAd.show(this);
    }

    public void openNextScreen() {
        startActivity(new Intent(this, OnboardActivity.class));
        finish();
    }
}
