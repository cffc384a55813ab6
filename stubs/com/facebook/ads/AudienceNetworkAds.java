// Stand-in for Meta Audience Network: SDK start-up (no-op).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
