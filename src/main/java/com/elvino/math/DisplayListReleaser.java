/*
 * Singleton that frees a RenderNode's recorded display list data with one platform call.
 */
package com.elvino.math;

import android.view.RenderNode;

public final class DisplayListReleaser {
    public static final DisplayListReleaser INSTANCE = new DisplayListReleaser();

    public final void releaseDisplayList(RenderNode renderNode) {
        renderNode.destroyDisplayListData();
    }
}
