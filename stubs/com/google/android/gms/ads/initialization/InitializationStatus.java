// Stand-in for Google Mobile Ads (AdMob): initialization status (no members read).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
