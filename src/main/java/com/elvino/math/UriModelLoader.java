/*
 * Decides whether media store URIs are accepted and builds load data for them, with behavior
 * selected by kind. matches and createBinding take untyped objects, cast them to Uri and forward
 * to isUriSupported and createLoadData. A kind other than 0 or 1 takes the kind-2 branch in every
 * switch, but only exactly 2 stores the application context.
 */
package com.elvino.math;

import android.content.Context;
import android.net.Uri;

/**
 * Builds load data for media store URIs. The kind selects which URIs are accepted:
 * 0 any media store URI, 1 URIs without a "video" path segment, 2 URIs with one.
 */
public final class UriModelLoader implements ItemMatcher {

    public final int kind;

    public final Context context;

    /**
     * Kinds 1 and 2 keep the application context. Kind 0 and any other value keep the context as
     * passed.
     */
    public UriModelLoader(Context context, int kind) {
        this.kind = kind;
        if (kind == 1) {
            this.context = context.getApplicationContext();
        } else if (kind != 2) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public final boolean matches(Object obj) {
        // All branches make the same call, so kind only matters inside isUriSupported. A non-Uri
        // argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return isUriSupported((Uri) obj);
            case 1:
                return isUriSupported((Uri) obj);
            default:
                return isUriSupported((Uri) obj);
        }
    }

    @Override
    public final ResponseHolder createBinding(Object obj, int width, int height, Options options) {
        switch (this.kind) {
            case 0:
                return createLoadData((Uri) obj, width, height, options);
            case 1:
                return createLoadData((Uri) obj, width, height, options);
            default:
                return createLoadData((Uri) obj, width, height, options);
        }
    }

    /**
     * Returns null when a request is rejected, so callers must handle null. Kind 0 has no size
     * limit and loads through UriFetcher.
     */
    public final ResponseHolder createLoadData(Uri uri, int width, int height, Options options) {
        ResponseHolder responseHolder = null;
        switch (this.kind) {
            case 0:
                return new ResponseHolder(new UriKey(uri), new UriFetcher(this.context, uri));
            case 1:
                // Only requested sizes within 512x384 are served.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    responseHolder = new ResponseHolder(new UriKey(uri), UriFetchers.create(this.context, uri, new ContentResolverOpener(this.context.getContentResolver())));
                }
                return responseHolder;
            default:
                // Besides the size limit, the FRAME_POSITION12 option must be present and equal to
                // -1. A missing option returns null, and loading uses a ParcelFileOpener instead
                // of a ContentResolverOpener.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    Long framePosition = (Long) options.get(VideoOptions.FRAME_POSITION12);
                    if (framePosition != null && framePosition.longValue() == -1L) {
                        responseHolder = new ResponseHolder(new UriKey(uri), UriFetchers.create(this.context, uri, new ParcelFileOpener(this.context.getContentResolver())));
                    }
                }
                return responseHolder;
        }
    }

    public final boolean isUriSupported(Uri uri) {
        switch (this.kind) {
            case 0:
                return CoroutineUtils.isMediaStoreUri(uri);
            case 1:
                // Kinds 1 and 2 split media store URIs by whether any path segment is exactly
                // "video".
                return CoroutineUtils.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                return CoroutineUtils.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
        }
    }
}
