/*
 * Static one-line wrappers that create an android.graphics.RenderNode and set its compositing,
 * overlap, outline-clipping, pivot and scale properties.
 */
package com.elvino.math;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {
    public static RenderNode createRenderNode() {
        // The string is the node's debug name; every node created here gets the same one.
        return new RenderNode("Compose");
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        // Declares that the node's content does not overlap, letting the renderer apply alpha
        // directly instead of through an offscreen buffer.
        renderNode.setHasOverlappingRendering(false);
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        // A null Paint composites the layer with no extra alpha, blend mode or color filter.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void setScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }
}
