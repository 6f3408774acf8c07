/*
 * Stateless singleton whose four methods forward straight to the ambient and spot shadow colour
 * getters and setters of the given RenderNode, with colours as ARGB ints.
 */
package com.elvino.math;

import android.view.RenderNode;

public final class RenderNodeShadowHelper {
    public static final RenderNodeShadowHelper INSTANCE;

    static {
        INSTANCE = new RenderNodeShadowHelper();
    }

    public final int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public final void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }
}
