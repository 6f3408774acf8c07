/*
 * Serves two roles over one Resources object. As a loader factory it builds a ResourceUriLoader
 * backed by the registry's Uri-to-InputStream loader. As a transformer it wraps a resource handle
 * in a DrawableResource.
 */
package com.elvino.math;

import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements LoaderFactory, ResourceTransformer {
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int i) {
        // Both branches store the same Resources, so the int argument does not change the built
        // object.
        switch (i) {
            case 1:
                this.resources = resources;
                return;
            default:
                this.resources = resources;
                return;
        }
    }

    @Override
    public final ResourceHandle transform(ResourceHandle resource, LoadOptions options) {
        // A null input is returned as null rather than wrapped.
        if (resource == null) {
            return null;
        }
        return new DrawableResource(this.resources, resource);
    }

    @Override
    public final ItemMatcher build(LoaderRegistry registry) {
        // The registry is queried each time build is called, so each call yields a new loader.
        return new ResourceUriLoader(this.resources, registry.buildLoader(Uri.class, InputStream.class));
    }
}
