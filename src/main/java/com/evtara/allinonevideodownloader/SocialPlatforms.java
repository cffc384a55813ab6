/*
 * Integer codes for supported social platforms, with 0 for any other; @Keep stops shrinking from
 * removing or renaming them.
 */
package com.evtara.allinonevideodownloader;

import androidx.annotation.Keep;

@Keep
public final class SocialPlatforms {

    public static final int OTHER = 0;
    public static final int INSTAGRAM = 1;
    public static final int FACEBOOK = 2;



    public static final SocialPlatforms INSTANCE = new SocialPlatforms();

    private SocialPlatforms() {
    }
}
