/*
 * Loads one resource by id through a pluggable loader, hands it to a callback, and keeps it so it
 * can be closed later. enqueue loads and stores the value, and start closes whatever was stored.
 * cancel does nothing, and the data source is always reported as local.
 */
package com.elvino.math;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceFetcher implements TaskRunner2 {
    public final Resources.Theme theme;
    public final ResourceLoaderFactory2 loader;
    public final Resources resources;
    public final int resourceId;
    public Object resource;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoaderFactory2 resourceLoaderFactory2, int i) {
        this.theme = theme;
        this.resources = resources;
        this.loader = resourceLoaderFactory2;
        this.resourceId = i;
    }

    @Override
    public final Class getValueClass() {
        return this.loader.getResourceClass();
    }

    @Override
    public final void start() {
        // Nothing is closed if enqueue has not stored a value.
        Object obj = this.resource;
        if (obj != null) {
            try {
                // An IOException while closing is ignored.
                this.loader.close(obj);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void enqueue(Priority priority, DataCallback dataCallback) {
        try {
            ResourceLoaderFactory2 resourceLoaderFactory2 = this.loader;
            Resources resources = this.resources;
            int i = this.resourceId;
            Resources.Theme theme = this.theme;
            // Loading runs on the calling thread. Only Resources.NotFoundException becomes
            // onLoadFailed; any other exception propagates to the caller.
            Object load = resourceLoaderFactory2.load(resources, i, theme);
            // Stored before the callback runs, so a later start can still close it even if the
            // callback throws.
            this.resource = load;
            dataCallback.onDataReady(load);
        } catch (Resources.NotFoundException e) {
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getResultFlow() {
        return DataSource.LOCAL;
    }
}
