package com.elvino.math;

public final class GalleryStateAccessor extends PropertyAccessor {
    public static final GalleryStateAccessor INSTANCE;

    static {
        INSTANCE = new GalleryStateAccessor();
    }

    public GalleryStateAccessor() {
        // The name and JVM signature describe the galleryState getter on ChatState for reflection.
        super(ChatState.class, "galleryState", "getGalleryState()Lcom/elvino/math/ui/chat/models/ChatState$GalleryState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ChatState)object).galleryState;
    }
}
