/*
 * Encoder of last resort: whatever object it is given, it fails with an EncodingException that
 * names the object's canonical class name.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DefaultFallbackEncoder implements ObjectEncoder<Object> {
  /**
   * One shared instance serves all callers, since the encoder holds no state.
   */
  public static final DefaultFallbackEncoder INSTANCE = new DefaultFallbackEncoder();

  /**
   * For anonymous or local classes getCanonicalName returns null, so the message then ends in
   * "null".
   */
  @Override
  public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
    // The following line should throw a {@link EncodingException}.
    throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
