package com.elvino.math;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Serves models through the loader its holder holds. An empty holder handles no model and builds
 * no load data.
 */
public final class HolderModelLoader implements ModelLoader<Object, Object> {
    public final LoaderHolder holder;

    public HolderModelLoader(LoaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
        ModelLoader<Object, Object> loader = (ModelLoader<Object, Object>) holder.loader;
        return loader == null ? null : loader.buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        ModelLoader<Object, Object> loader = (ModelLoader<Object, Object>) holder.loader;
        return loader != null && loader.handles(model);
    }
}
