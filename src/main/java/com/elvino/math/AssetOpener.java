/*
 * Opens a named asset from an AssetManager as an AssetFileDescriptor when kind is 0, or as an
 * InputStream for any other kind, and reports and closes that same type. The type query a, the
 * opener f and the closer e each switch on kind, so the cast in e matches what f returned for the
 * same instance.
 */
package com.elvino.math;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class AssetOpener extends sz {

    // 0 opens the asset as a file descriptor, any other value as a stream.
    public final int kind;

    public AssetOpener(AssetManager assetManager, String str, int i2) {
        // The superclass always gets 0 as its third argument, whatever kind is.
        super(assetManager, str, 0);
        this.kind = i2;
    }

    @Override
    public final Class a() {
        switch (this.kind) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void e(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Closeable f(AssetManager assetManager, String str) throws IOException {
        switch (this.kind) {
            case 0:
                return assetManager.openFd(str);
            default:
                return assetManager.open(str);
        }
    }
}
