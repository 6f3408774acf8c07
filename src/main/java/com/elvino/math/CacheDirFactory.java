/*
 * Builds a DiskCache in the app cache directory, or in a subdirectory of it named by the config's
 * secondary value. Returns null when that directory cannot be obtained or created.
 */
package com.elvino.math;

import android.content.Context;

import java.io.File;

public abstract class CacheDirFactory {
    /**
     * 262144000 bytes is 250 × 1024 × 1024, that is 250 MiB.
     */
    public final long maxCacheSize = 262144000L;
    public final MultiKindHolder config;

    public CacheDirFactory(MultiKindHolder multiKindHolder) {
        this.config = multiKindHolder;
    }

    public final DiskCache createDiskCache() {
        // The config's primary must be a Context and its secondary a String or null, or these
        // casts throw.
        Object context = this.config.primary;
        File cacheDir = ((Context) context).getCacheDir();
        if (cacheDir != null) {
            String subDir = (String) this.config.secondary;
            if (subDir != null) {
                cacheDir = new File(cacheDir, subDir);
            }
        } else {
            cacheDir = null;
        }
        if (cacheDir == null) {
            return null;
        }
        // An existing directory is used as is; otherwise mkdirs must succeed, or no cache is made.
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            return null;
        }
        return new DiskCache(cacheDir, this.maxCacheSize);
    }
}
