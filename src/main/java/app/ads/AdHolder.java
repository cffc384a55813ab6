package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Keeps the interstitial that InterstitialLoadCallback type 5 loads. */
public class AdHolder {
    public InterstitialAd interstitialAd;
}
