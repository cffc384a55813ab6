package cache.key;

import keys.PrivateAccountListener;

import java.security.MessageDigest;

/**
 * Stateless, so the single shared EMPTY instance is enough.
 */
public final class EmptySignature implements PrivateAccountListener {

    public static final EmptySignature EMPTY = new EmptySignature();

    /**
     * Adds no bytes, leaving the digest unchanged.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
