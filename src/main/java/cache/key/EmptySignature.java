/*
 * A Glide Key that adds no bytes to the disk cache key, so using it leaves the cache key
 * unchanged.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    /**
     * A single shared instance, since every instance would behave the same.
     */
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
