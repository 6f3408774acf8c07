/*
 * Abstract message base that caches its serialized size, while subclasses supply size computation
 * and writing and getSerializedSize fills the cache on first use.
 */
package com.elvino.math;

import java.io.IOException;

public abstract class AbstractMessage2 {
      protected int memoizedHashCode = 0;

public    abstract int computeSerializedSize();
    public abstract void writeTo(CodedOutput output) throws IOException;

			public final int getSerializedSize(SizeSchema schema) {
    // The cast means every caller must also be a LiteMessage, and -1 in that field marks a size
    // not computed yet.
    int memoizedSerializedSize = ((LiteMessage) this).memoizedSerializedSize;
    if (memoizedSerializedSize == -1) {
      // The size comes from the given schema, not from computeSerializedSize.
      memoizedSerializedSize = schema.serializedSizeOf(this);
      ((LiteMessage) this).memoizedSerializedSize = memoizedSerializedSize;
    }
    return memoizedSerializedSize;
  }
}
