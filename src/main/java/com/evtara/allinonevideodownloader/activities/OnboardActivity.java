/*
 * Shows the onboarding page and starts loading an AdMob interstitial at once, passing the result
 * to InterstitialLoadCallback with argument 0; the continue button uses ActionClickListener with
 * argument 2. interstitialAd is public and not set in this class.
 */
package com.evtara.allinonevideodownloader.activities;

import all.free.video.downloader.video.downloader.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionClickListener;
import app.callbacks.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Onboarding page; "continue" (ActionClickListener 2) shows the interstitial, then opens MainActivity. */
public class OnboardActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        findViewById(R.id.btnContinue).setOnClickListener(new ActionClickListener(this, 2));
        InterstitialAd.load(this, getString(R.string.AdmobInterstitial), new AdRequest.Builder().build(), new InterstitialLoadCallback(this, 0));
    }
}
