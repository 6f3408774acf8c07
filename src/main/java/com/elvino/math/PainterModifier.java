/*
 * Layout and draw modifier node that sizes and draws a painter inside its bounds. When
 * sizeToIntrinsics is set and the painter has an intrinsic size, modifyConstraints narrows the
 * incoming constraints toward that size scaled by contentScale; measure and all four intrinsic
 * queries pass through it. draw builds a source size from the painter's finite intrinsic
 * dimensions, falling back to the draw area, scales it with contentScale, aligns it in the draw
 * area, translates the canvas, draws the painter with alpha and color filter, undoes the
 * translation and then draws the wrapped content.
 */
package com.elvino.math;

public final class PainterModifier
        extends ModifierNodeBase
        implements LayoutNodeModifier, DrawNodeModifier {
    /**
     * Every method reads these fields directly on each call, so no derived size is cached.
     */
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public ContentAlignment alignment;
    public ContentScaleMode contentScale;
    public float alpha;
    public ColorFilterSpec colorFilter;

    public PainterModifier(PainterSource painter,
                           boolean sizeToIntrinsics,
                           ContentAlignment alignment,
                           ContentScaleMode contentScale,
                           float alpha,
                           ColorFilterSpec colorFilter) {
        this.painter = painter;
        this.sizeToIntrinsics = sizeToIntrinsics;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    public static boolean hasFiniteHeight(long size) {
        // A size has a finite height only if it is not UNSPECIFIED and its height is neither
        // infinite nor NaN.
        if (!Padding.equalsSize(size, Padding.UNSPECIFIED)) {
            float height = Padding.getHeight(size);
            if (!Float.isInfinite(height) && !Float.isNaN(height)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static boolean hasFiniteWidth(long size) {
        // Width counterpart of hasFiniteHeight, with the same UNSPECIFIED, infinity and NaN
        // checks.
        if (!Padding.equalsSize(size, Padding.UNSPECIFIED)) {
            float width = Padding.getWidth(size);
            if (!Float.isInfinite(width) && !Float.isNaN(width)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onReset() {}

    @Override
    public final int minIntrinsicHeight(LayoutOwner layoutOwner, MeasurableNode measurable, int width) {
        int max;
        if (shouldSizeToIntrinsics()) {
            // Constraints built from the given width go through modifyConstraints, and their min
            // height becomes a floor for the child's answer, e.g. a modified min height of 40 and
            // a child answer of 30 gives 40.
            long modifiedConstraints = modifyConstraints(ConstraintFactory.create(width, 0, 13));
            int layoutHeight = measurable.minIntrinsicHeight(width);
            max = Math.max(TimeKey.getMinHeight(modifiedConstraints), layoutHeight);
        } else {
            // Without intrinsic sizing the child's answer is returned unchanged.
            max = measurable.minIntrinsicHeight(width);
        }
        return max;
    }

    @Override
    public final int minIntrinsicWidth(LayoutOwner layoutOwner, MeasurableNode measurable, int height) {
        int max;
        if (shouldSizeToIntrinsics()) {
            // Same scheme as minIntrinsicHeight with the axes swapped: the height goes into the
            // constraints and the modified min width is the floor.
            long modifiedConstraints = modifyConstraints(ConstraintFactory.create(0, height, 7));
            int layoutWidth = measurable.minIntrinsicWidth(height);
            max = Math.max(TimeKey.getMinWidth(modifiedConstraints), layoutWidth);
        } else {
            max = measurable.minIntrinsicWidth(height);
        }
        return max;
    }

    @Override
    public final LayoutResult measure(LayoutMeasureScope scope, MeasurableNode measurable, long constraints) {
        // The child is measured under the painter-adjusted constraints, and this node takes
        // exactly the child's size, placing it through the lambda built around the placeable.
        final MeasuredPlaceable placeable = measurable.measure(modifyConstraints(constraints));
        final int width = placeable.width;
        final int height = placeable.height;
        IndexedLambda placeBlock = new IndexedLambda(8, placeable);
        return scope.layout(width, height, EmptyMapHolder.INSTANCE, placeBlock);
    }

    @Override
    public final int maxIntrinsicWidth(LayoutOwner layoutOwner, MeasurableNode measurable, int height) {
        int max;
        if (shouldSizeToIntrinsics()) {
            // The max intrinsic queries apply the same flooring as the min ones.
            long modifiedConstraints = modifyConstraints(ConstraintFactory.create(0, height, 7));
            int layoutWidth = measurable.maxIntrinsicWidth(height);
            max = Math.max(TimeKey.getMinWidth(modifiedConstraints), layoutWidth);
        } else {
            max = measurable.maxIntrinsicWidth(height);
        }
        return max;
    }

    @Override
    public final int maxIntrinsicHeight(LayoutOwner layoutOwner, MeasurableNode measurable, int width) {
        int max;
        if (shouldSizeToIntrinsics()) {
            long modifiedConstraints = modifyConstraints(ConstraintFactory.create(width, 0, 13));
            int layoutHeight = measurable.maxIntrinsicHeight(width);
            max = Math.max(TimeKey.getMinHeight(modifiedConstraints), layoutHeight);
        } else {
            max = measurable.maxIntrinsicHeight(width);
        }
        return max;
    }

    @Override
    public final void draw(DrawContentScope contentDrawScope) {
        long intrinsicSize = painter.getIntrinsicSize();
        // Each finite intrinsic dimension is kept and the other falls back to the draw area, e.g.
        // an intrinsic 24 by infinite size in a 100 by 50 area gives 24 by 50.
        long srcSize = TaskRegistry.sizeOf(
                hasFiniteWidth(intrinsicSize) ? Padding.getWidth(intrinsicSize) : Padding.getWidth(contentDrawScope.getSize()),
                Padding.getHeight(!hasFiniteHeight(intrinsicSize) ? contentDrawScope.getSize() : intrinsicSize));
        long dstSize;
        // A zero width or height in the draw area skips scaling and draws at size ZERO, so no
        // scale factor is computed against an empty destination.
        if (Padding.getWidth(contentDrawScope.getSize()) != 0.0f && Padding.getHeight(contentDrawScope.getSize()) != 0.0f) {
            ContentScaleMode scale = this.contentScale;
            long drawSize = contentDrawScope.getSize();
            // contentScale must be a RoomSql, since it is cast here to compute the scale factor.
            long scaleFactor = ((RoomSql) scale).computeScaleFactor(srcSize, drawSize);
            float width = Padding.getWidth(srcSize);
            float scaledWidth = ScaleFactorMath.getScaleX(scaleFactor) * width;
            float height = Padding.getHeight(srcSize);
            // The destination size is the source size multiplied per axis, e.g. 24 by 50 with
            // scales 2 and 1 gives 48 by 50.
            dstSize = TaskRegistry.sizeOf(scaledWidth, ScaleFactorMath.getScaleY(scaleFactor) * height);
        } else {
            dstSize = Padding.ZERO;
        }
        // Alignment works on rounded integer sizes and returns a packed integer offset.
        long offset = alignment.align(
                IntSizeFactory.of(AnalyticsLogger.roundToInt(Padding.getWidth(dstSize)), AnalyticsLogger.roundToInt(Padding.getHeight(dstSize))),
                IntSizeFactory.of(AnalyticsLogger.roundToInt(Padding.getWidth(contentDrawScope.getSize())), AnalyticsLogger.roundToInt(Padding.getHeight(contentDrawScope.getSize()))),
                contentDrawScope.getLayoutDirection());
        // The high 32 bits of the packed offset hold the x coordinate.
        float left = (int) (offset >> 32);
        float top = IntOffsetMath.getY(offset);
        CanvasScope paramDrawScope = contentDrawScope.drawScope;
        // The translation is undone after the painter draws, so the wrapped content is drawn in
        // untranslated coordinates.
        paramDrawScope.drawContext.transform.translate(left, top);
        painter.draw(contentDrawScope, dstSize, alpha, colorFilter);
        paramDrawScope.drawContext.transform.translate(-left, -top);
        contentDrawScope.drawContent();
    }

    public String toString() {
        return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment=" + alignment + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ')';
    }

    public final boolean shouldSizeToIntrinsics() {
        // Intrinsic sizing applies only when requested and the painter reports a size other than
        // UNSPECIFIED.
        return sizeToIntrinsics && painter.getIntrinsicSize() != Padding.UNSPECIFIED;
    }

    public final long modifyConstraints(long constraints) {
        boolean hasBoundedDimens = TimeKey.hasBoundedWidth(constraints) && TimeKey.hasBoundedHeight(constraints);
        boolean hasFixedDimens = TimeKey.hasFixedWidth(constraints) && TimeKey.hasFixedHeight(constraints);
        int width;
        int height;
        // The max constraints are used directly when both dimensions are fixed, or when intrinsic
        // sizing is off and both are bounded; every other case derives a size from the painter.
        if ((!shouldSizeToIntrinsics() && hasBoundedDimens) || hasFixedDimens) {
            width = TimeKey.getMaxWidth(constraints);
            height = TimeKey.getMaxHeight(constraints);
        } else {
            long intrinsicSize = painter.getIntrinsicSize();
            // A dimension without a finite intrinsic value falls back to the constraint's minimum.
            int intrinsicWidth = hasFiniteWidth(intrinsicSize) ? AnalyticsLogger.roundToInt(Padding.getWidth(intrinsicSize)) : TimeKey.getMinWidth(constraints);
            int intrinsicHeight = hasFiniteHeight(intrinsicSize) ? AnalyticsLogger.roundToInt(Padding.getHeight(intrinsicSize)) : TimeKey.getMinHeight(constraints);
            // The intrinsic width and height are first clamped into the incoming constraints.
            long sizeConstraints = TaskRegistry.sizeOf(ConstraintFactory.constrainWidth(intrinsicWidth, constraints), ConstraintFactory.constrainHeight(intrinsicHeight, constraints));
            if (shouldSizeToIntrinsics()) {
                long srcSize = TaskRegistry.sizeOf(
                        !hasFiniteWidth(painter.getIntrinsicSize()) ? Padding.getWidth(sizeConstraints) : Padding.getWidth(painter.getIntrinsicSize()),
                        !hasFiniteHeight(painter.getIntrinsicSize()) ? Padding.getHeight(sizeConstraints) : Padding.getHeight(painter.getIntrinsicSize()));
                // Zero in either clamped dimension yields a ZERO size instead of scaling.
                if (Padding.getWidth(sizeConstraints) != 0.0f && Padding.getHeight(sizeConstraints) != 0.0f) {
                    long scaleFactor = ((RoomSql) contentScale).computeScaleFactor(srcSize, sizeConstraints);
                    float sizeWidth = Padding.getWidth(srcSize);
                    float scaledWidth = ScaleFactorMath.getScaleX(scaleFactor) * sizeWidth;
                    float sizeHeight = Padding.getHeight(srcSize);
                    sizeConstraints = TaskRegistry.sizeOf(scaledWidth, ScaleFactorMath.getScaleY(scaleFactor) * sizeHeight);
                } else {
                    sizeConstraints = Padding.ZERO;
                }
            }
            // The scaled size is rounded and clamped again, e.g. a scaled width of 120.6 under a
            // max width of 100 becomes 100.
            width = ConstraintFactory.constrainWidth(AnalyticsLogger.roundToInt(Padding.getWidth(sizeConstraints)), constraints);
            height = ConstraintFactory.constrainHeight(AnalyticsLogger.roundToInt(Padding.getHeight(sizeConstraints)), constraints);
        }
        // The computed width and height go into a copy of the incoming constraints, which measure
        // and the intrinsic queries then use.
        return TimeKey.copy(constraints, width, 0, height, 0, 10);
    }
}
