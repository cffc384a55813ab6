/*
 * A Glide cache Key that wraps any non-null object. Equality and hash code come from the wrapped
 * object, and the disk cache key is built from the bytes of the object's toString in Key.CHARSET.
 */
package cache.key;

import app.logging.LogTextBuilder;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(
      Object object
  ) {
    // Rejects null at construction with a NullPointerException, so the other methods never need to
    // check for it.
    this.object = Objects.requireNonNull(object, "Argument must not be null");
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) obj;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public String toString() {
    return LogTextBuilder.newBuilder("ObjectKey{object=").append(object).append('}').toString();
  }

  @Override
  public void updateDiskCacheKey(
      MessageDigest messageDigest) {
    // Objects that are unequal but print the same string share a disk cache entry, while memory
    // equality still uses equals.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }
}
