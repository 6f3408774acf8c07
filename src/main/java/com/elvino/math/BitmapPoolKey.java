/*
 * Key for a bitmap pool, matched by width, height and config. release hands the key back to the
 * pool that owns it.
 */
package com.elvino.math;

import android.graphics.Bitmap;

public final class BitmapPoolKey
implements Poolable {
    /**
     * These fields are mutable and feed equals and hashCode, so a key changed while it sits in a
     * hash-based collection can no longer be found there.
     */
    public int width;
    public int height;
    public Bitmap.Config config;
    public final BitmapPool pool;

    @Override
    public final void release() {
        this.pool.put(this);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof BitmapPoolKey)) {
            return false;
        }
        BitmapPoolKey other = (BitmapPoolKey) object;
        return this.width == other.width && this.height == other.height && this.config == other.config;
    }

    @Override
    public final int hashCode() {
        // Example: width 2, height 3 and a null config give (2*31+3)*31 = 2015.
        int n = (this.width * 31 + this.height) * 31;
        Bitmap.Config config = this.config;
        return n + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return FactoryProvider.format(this.width, this.height, this.config);
    }

    public BitmapPoolKey(BitmapPool bitmapPool) {
        this.pool = bitmapPool;
    }
}
