package com.elvino.math;

import com.elvino.math.ui.knowledge.models.KnowledgeState$GalleryState;

/**
 * Immutable screen state. toolbarState, transitionType and screenState are required, while
 * parentId and galleryState may be null.
 */
public final class KnowledgeState {

    public final boolean isInitialized;
    public final KnowledgeToolbarState toolbarState;
    public final SlideDirection transitionType;
    public final String parentId;
    public final QuizState screenState;
    public final KnowledgeState$GalleryState galleryState;

    public KnowledgeState(boolean isInitialized, KnowledgeToolbarState toolbarState, SlideDirection transitionType, String parentId, QuizState screenState, KnowledgeState$GalleryState galleryState) {
        super();
        Checks.checkNotNullParameter(toolbarState, "toolbarState");
        Checks.checkNotNullParameter(transitionType, "transitionType");
        Checks.checkNotNullParameter(screenState, "screenState");
        this.isInitialized = isInitialized;
        this.toolbarState = toolbarState;
        this.transitionType = transitionType;
        this.parentId = parentId;
        this.screenState = screenState;
        this.galleryState = galleryState;
    }

    /**
     * A set bit in mask keeps the source's field and ignores the argument. The bits are 1
     * isInitialized, 2 toolbarState, 4 transitionType, 8 parentId, 16 screenState, 32
     * galleryState. For example, mask 18 keeps toolbarState and screenState from the source.
     */
    public static KnowledgeState copy(KnowledgeState source, boolean isInitialized, KnowledgeToolbarState toolbarState, SlideDirection transitionType, String parentId, QuizState screenState, KnowledgeState$GalleryState galleryState, int mask) {
        if ((mask & 1) != 0) {
            isInitialized = source.isInitialized;
        }

        if ((mask & 2) != 0) {
            toolbarState = source.toolbarState;
        }

        if ((mask & 4) != 0) {
            transitionType = source.transitionType;
        }

        if ((mask & 8) != 0) {
            parentId = source.parentId;
        }

        if ((mask & 16) != 0) {
            screenState = source.screenState;
        }

        if ((mask & 32) != 0) {
            galleryState = source.galleryState;
        }

        // The checks run after merging, so a null argument passes only when its mask bit takes the
        // source value instead.
        Checks.checkNotNullParameter(toolbarState, "toolbarState");
        Checks.checkNotNullParameter(transitionType, "transitionType");
        Checks.checkNotNullParameter(screenState, "screenState");
        return new KnowledgeState(isInitialized, toolbarState, transitionType, parentId, screenState, galleryState);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof KnowledgeState)) {
            return false;
        } else {
            KnowledgeState state = (KnowledgeState)other;
            if (this.isInitialized != state.isInitialized) {
                return false;
            } else if (!Checks.areEqual(this.toolbarState, state.toolbarState)) {
                return false;
            } else if (this.transitionType != state.transitionType) {
                return false;
            } else if (!Checks.areEqual(this.parentId, state.parentId)) {
                return false;
            } else if (!Checks.areEqual(this.screenState, state.screenState)) {
                return false;
            } else {
                return Checks.areEqual(this.galleryState, state.galleryState);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Same fields as equals, each step multiplying by 31. Null parentId or galleryState adds
        // 0.
        int result = this.isInitialized ? 1 : 0;

        result = result * 31 + this.toolbarState.hashCode();
        result = result * 31 + this.transitionType.hashCode();
        String parent = this.parentId;
        result = result * 31 + (parent == null ? 0 : parent.hashCode());
        result = result * 31 + this.screenState.hashCode();
        KnowledgeState$GalleryState gallery = this.galleryState;
        result = result * 31 + (gallery == null ? 0 : gallery.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "KnowledgeState(isInitialized=" + this.isInitialized + ", toolbarState=" + this.toolbarState + ", transitionType=" + this.transitionType + ", parentId=" + this.parentId + ", screenState=" + this.screenState + ", galleryState=" + this.galleryState + ")";
    }

}
