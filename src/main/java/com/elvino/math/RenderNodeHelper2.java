/*
 * Stateless singleton that forwards discardDisplayList to the given RenderNode.
 */
package com.elvino.math;

import android.view.RenderNode;

public final class RenderNodeHelper2 {
    public final void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
    public static final RenderNodeHelper2 INSTANCE = new RenderNodeHelper2();

}
