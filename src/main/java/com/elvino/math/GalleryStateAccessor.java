package com.elvino.math;

public final class GalleryStateAccessor extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final GalleryStateAccessor INSTANCE;

    static {
        INSTANCE = new GalleryStateAccessor();
    }

    public GalleryStateAccessor() {
        // The name and JVM signature describe the gallery getter on ChatScreenState for reflection.
        super(ChatScreenState.class, "gallery", "getGallery()Lcom/elvino/math/GalleryState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ChatScreenState)object).getGallery();
    }
}
