/*
 * Draws a moving shimmer over content. It shares a ShimmerArea, which tracks where the node sits,
 * and a ShimmerEffect, which holds the progress, paints and shader matrix. onPlaced keeps the
 * area's bounds current, and draw reads those bounds to position the shader each frame.
 */
package com.elvino.math;

import android.graphics.Matrix;

public final class ShimmerDrawModifier implements ModifierElement, DrawAndPlacedModifier {
    public final ShimmerArea area;
    public final ShimmerEffect effect;

    public ShimmerDrawModifier(ShimmerArea shimmerArea, ShimmerEffect shimmerEffect) {
        Checks.checkParameterNotNull(shimmerArea, "area");
        Checks.checkParameterNotNull(shimmerEffect, "effect");
        this.area = shimmerArea;
        this.effect = shimmerEffect;
    }

    @Override
    public final UiModifier then(UiModifier other) {
        return PairFactory.combine(this, other);
    }

    @Override
    public final void onPlaced(PlacedNode placedNode) {
        long position = androidx.compose.ui.layout.a.n(placedNode);
        int left = DelayedValue.getX(position);
        int top = DelayedValue.getY(position);
        int left2 = DelayedValue.getX(position);
        long size = placedNode.size;
        // Bounds run from the placed position to that position plus the node's width and height.
        // The area is updated only when these differ from the last bounds, so a node that has not
        // moved triggers no update.
        PixelRect bounds = new PixelRect(left, top, left2 + ((int) (size >> 32)), DelayedValue.getY(position) + IntSizeValue.getHeight(size));
        ShimmerArea shimmerArea = this.area;
        shimmerArea.getClass();
        if (!Checks.areEqual(bounds, shimmerArea.lastArea)) {
            shimmerArea.lastArea = bounds;
            shimmerArea.update();
        }
    }

    @Override
    public final void draw(ContentDrawer contentDrawer) {
        Checks.checkParameterNotNull(contentDrawer, "<this>");
        ShimmerEffect shimmerEffect = this.effect;
        shimmerEffect.getClass();
        ShimmerArea shimmerArea = this.area;
        Checks.checkParameterNotNull(shimmerArea, "shimmerArea");
        // Nothing is drawn, not even the content, while either rectangle is empty.
        if (shimmerArea.currentArea.isEmpty() || shimmerArea.lastArea.isEmpty()) {
            return;
        }
        float progress = ((Number) shimmerEffect.progress.currentValue()).floatValue();
        float offset = shimmerArea.progressOffset;
        // As progress goes from 0 to 1, the band slides from half the offset left of the center x
        // to half the offset right of it. Example: center x 100, offset 200 and progress 0.25 give
        // 100 + 50 - 100 = 50.
        float translation = DelayedValue.getX(shimmerArea.lastCenter) + ((offset * progress) + ((-offset) / 2));
        Matrix matrix = shimmerEffect.shaderMatrix;
        // The matrix is reset first so translations do not pile up across frames; it is then
        // translated and rotated around the area's center.
        matrix.reset();
        matrix.postTranslate(translation, 0.0f);
        matrix.postRotate(shimmerEffect.rotation, DelayedValue.getX(shimmerArea.lastCenter), DelayedValue.getY(shimmerArea.lastCenter));
        shimmerEffect.shader.setLocalMatrix(matrix);
        PixelRect rect = FlowLifecycleExtensions.rectOf(DelayedValue.ORIGIN, contentDrawer.getSize());
        DrawCanvas canvas = contentDrawer.drawContext.canvasHolder.getCanvas();
        PaintHandle paint = shimmerEffect.maskPaint;
        try {
            // The content is drawn into a layer saved with the mask paint, and the shimmer
            // rectangle is drawn over it. restore sits in finally, so the layer is always restored
            // even if drawing throws.
            canvas.saveLayer(rect, paint);
            contentDrawer.drawContent();
            canvas.drawRect(rect, shimmerEffect.shimmerPaint);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final Object fold(Object initial, TwoArgFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final boolean any(OneArgFunction predicate) {
        return PairFactory.any(this, predicate);
    }
}
