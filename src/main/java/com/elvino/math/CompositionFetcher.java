/*
 * Callable that produces an animation composition result in one of two modes chosen by type. Mode
 * 0 uses a lazily created shared composition cache: it tries a JSON file and then a ZIP file on
 * disk and parses whichever exists. When nothing usable is found, it falls back to an HTTP fetch
 * whose body is parsed through the cache. A successful result is also stored in the in-memory
 * cache under cacheName. Any other type hands the whole fetch to
 * CompositionParser.fetchComposition.
 */
package com.elvino.math;

import android.content.Context;
import android.util.Pair;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class CompositionFetcher implements Callable {
    /**
     * 0 runs the disk-then-network path below; any other value delegates to CompositionParser.
     */
    public final int type;
    public final Context context;
    /**
     * cacheKey is passed to openConnection and used to build the cached file names. cacheName
     * names the parse and the memory-cache entry; when it is null, both the disk lookup and the
     * memory caching are skipped.
     */
    public final String cacheKey;
    public final String cacheName;

    public CompositionFetcher(int type, Context context, String cacheKey, String cacheName) {
        this.type = type;
        this.context = context;
        this.cacheKey = cacheKey;
        this.cacheName = cacheName;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                Context context = this.context;
                String cacheKey = this.cacheKey;
                String cacheName = this.cacheName;
                // Lazily created shared cache, double-checked under the class lock
                CompositionCache compositionCache = CoroutineUtils.compositionCache;
                if (compositionCache == null) {
                    synchronized (CompositionCache.class) {
                        compositionCache = CoroutineUtils.compositionCache;
                        if (compositionCache == null) {
                            compositionCache = new CompositionCache(CoroutineUtils.newDiskCache(context), new NavDirections2());
                            CoroutineUtils.compositionCache = compositionCache;
                        }
                    }
                }
                FileType fileType = FileType.ZIP;
                AnimationComposition animationComposition = null;
                // The disk lookup runs only with a cache name and a disk cache; without either,
                // the code goes straight to the network.
                if (cacheName != null) {
                    DiskCache diskCache = compositionCache.diskCache;
                    if (diskCache != null) {
                        FileType fileType2 = FileType.JSON;
                        Pair<FileType, InputStream> pair = null;
                        // The JSON file name is tried first and the ZIP name second; if neither
                        // file exists, file stays null.
                        File file = new File(diskCache.getDirectory(), DiskCache.buildFileName(cacheKey, fileType2, false));
                        if (!file.exists()) {
                            file = new File(diskCache.getDirectory(), DiskCache.buildFileName(cacheKey, fileType, false));
                            if (!file.exists()) {
                                file = null;
                            }
                        }
                        if (file != null) {
                            try {
                                FileInputStream inputStream = new FileInputStream(file);
                                // The format is picked from the path's suffix: a file ending in
                                // .zip is unzipped, and anything else is parsed as JSON.
                                FileType extension = file.getAbsolutePath().endsWith(".zip") ? fileType : fileType2;
                                file.getAbsolutePath();
                                AnimationLogger.init();
                                pair = new Pair<>(extension, inputStream);
                            } catch (FileNotFoundException e) {
                                // no cached file, fall back to the network
                            }
                        }
                        if (pair != null) {
                            CompositionResult zip;
                            FileType fileType3 = pair.first;
                            InputStream inputStream3 = pair.second;
                            if (fileType3 == fileType) {
                                zip = CompositionParser.parseZip(context, new ZipInputStream(inputStream3), cacheName);
                            } else {
                                zip = CompositionParser.parseJson(inputStream3, cacheName);
                            }
                            Object value = zip.value;
                            // A parse that yields no value leaves animationComposition null, so an
                            // unreadable cache file falls through to a network fetch.
                            if (value != null) {
                                animationComposition = (AnimationComposition) value;
                            }
                        }
                    }
                }

                CompositionResult result;
                if (animationComposition == null) {
                    AnimationLogger.init();
                    AnimationLogger.init();
                    ConnectionFetchResult fetchResult = null;
                    try {
                        compositionCache.networkFetcher.getClass();
                        fetchResult = NavDirections2.openConnection(cacheKey);
                        HttpURLConnection connection = (HttpURLConnection) fetchResult.connection;
                        boolean successful = false;
                        try {
                            // Integer division maps the status code to its class: 200 or 204 give
                            // 2 and are accepted, while 304 gives 3 and 404 gives 4 and are
                            // rejected. An IOException while reading the code also counts as
                            // failure.
                            if (connection.getResponseCode() / 100 == 2) {
                                successful = true;
                            }
                        } catch (IOException e) {
                        }
                        if (successful) {
                            // The response body and content type go to the cache's parseStream,
                            // whose result is returned below.
                            result = compositionCache.parseStream(context, cacheKey, connection.getInputStream(), connection.getContentType(), cacheName);
                            Object value = result.value;
                            AnimationLogger.init();
                        } else {
                            // A non-2xx response becomes a failed result whose exception carries
                            // the fetch result's error message.
                            result = new CompositionResult(new IllegalArgumentException(fetchResult.getErrorMessage()));
                        }
                    } catch (Exception e) {
                        // Any exception from connecting or parsing is captured in the result, so
                        // call returns a failure value instead of throwing.
                        result = new CompositionResult(e);
                    } finally {
                        // Once the fetch result exists it is closed on every path; a failing close
                        // is only logged and does not change the result.
                        if (fetchResult != null) {
                            try {
                                ((Closeable) fetchResult).close();
                            } catch (IOException e) {
                                AnimationLogger.warnOnceWithThrowable("LottieFetchResult close failed ", e);
                            }
                        }
                    }
                } else {
                    result = new CompositionResult(animationComposition);
                }
                // Only a successful, named result is stored in memory; failures are not stored, so
                // a later call tries again.
                if (cacheName != null && result.value != null) {
                    CompositionMemoryCache compositionMemoryCache = CompositionMemoryCache.INSTANCE;
                    compositionMemoryCache.cache.put(cacheName, (AnimationComposition) result.value);
                }
                return result;
            default:
                return CompositionParser.fetchComposition(this.context, this.cacheKey, this.cacheName);
        }
    }
}
