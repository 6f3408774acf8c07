/*
 * Supplies AssetFileDescriptor data read from raw resources. E0 chooses by kind: 0 gives a
 * RawResourceLoader that calls back into this object's open and close, and any other kind gives a
 * UriModelLoader. open ignores the theme and opens the resource id with openRawResourceFd, and
 * close releases that descriptor.
 */
package com.elvino.math;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import java.io.IOException;

public final class AssetFileDescriptorLoader implements dg5, ResourceLoaderFactory2 {
    public final int kind;
    public final Context context;

    public AssetFileDescriptorLoader(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final ItemMatcher E0(LoaderRegistry registry) {
        switch (this.kind) {
            case 0:
                return new RawResourceLoader(this.context, this);
            default:
                return new UriModelLoader(this.context, 1);
        }
    }

    @Override
    public final Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final Object open(Resources resources, int i, Resources.Theme theme) {
        return resources.openRawResourceFd(i);
    }

    @Override
    public final void close(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }
}
