// Stand-in for Meta Audience Network: a dynamic-loading constant (read only).
package com.facebook.ads.internal.dynamicloading;

public final class aux_2 {
    public static int cOC;
}
