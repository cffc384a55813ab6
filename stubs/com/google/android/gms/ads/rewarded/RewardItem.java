// Stand-in for Google Mobile Ads (AdMob): a reward (no members read).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
