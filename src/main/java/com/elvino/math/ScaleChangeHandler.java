/*
 * Reacts to a new scale value by clamping it to 1..3, storing it, and then computing a top-left
 * offset. The offset aims to centre the visible area on a stored point while keeping it inside the
 * box spanned by a start position and a zoom-sized extent. The centre, start position and zoom
 * value are read from shared Ref holders. The scale and the final offset are written to
 * MutableState objects.
 */
package com.elvino.math;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class ScaleChangeHandler extends Lambda implements Function1 {
    /**
     * Holds the centre Offset; while it is null only the scale is updated.
     */
    public final Ref.ObjectRef $sizeRef;
    public final MutableState $scaleState;
    /**
     * Supplies the size that both the visible area and the content extent are derived from.
     */
    public final PointerInputScope $contentSizeRef;
    public final Ref.ObjectRef $startPositionRef;
    /**
     * Holds the zoom value, a Number, that divides the size to give the content extent.
     */
    public final Ref.ObjectRef $zoomSizeRef;
    /**
     * Holds a Size that bounds the final offset.
     */
    public final MutableState $offsetState;
    public final MutableState $resultState;

    public ScaleChangeHandler(Ref.ObjectRef sizeRef, MutableState scaleState, PointerInputScope contentSizeRef, Ref.ObjectRef startPositionRef, Ref.ObjectRef zoomSizeRef, MutableState offsetState, MutableState resultState) {
        super(1);
        this.$sizeRef = sizeRef;
        this.$scaleState = scaleState;
        this.$contentSizeRef = contentSizeRef;
        this.$startPositionRef = startPositionRef;
        this.$zoomSizeRef = zoomSizeRef;
        this.$offsetState = offsetState;
        this.$resultState = resultState;
    }

    // Clamps the new scale to 1..3 and keeps the visible area inside the content bounds.
    @Override
    public final Object invoke(final Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Float f = RangesKt.coerceIn(floatValue, 1.0F, 3.0F);
        this.$scaleState.setValue(f);
        final Offset center = (Offset) this.$sizeRef.element;
        // When no centre is set, the clamped scale is still stored, but no offset is produced and
        // null is returned instead of Unit.
        if (center != null) {
            final long nodeSize = OffsetCalls.size(this.$contentSizeRef);
            // Half the visible area in content units, equal to the size halved and then divided by
            // the new scale. E.g. 1000x800 at scale 2 gives 250x200.
            final long halfViewport = OffsetKt.Offset(OffsetCalls.width(nodeSize) / 2.0F / ((Number) this.$scaleState.getValue()).floatValue(), OffsetCalls.height(nodeSize) / 2.0F / ((Number) this.$scaleState.getValue()).floatValue());
            // The top-left that would centre the view on the stored point.
            long shifted = OffsetCalls.minus(OffsetCalls.packed(center), halfViewport);
            Object startValue = this.$startPositionRef.element;
            // Once a centre exists, the start position and the zoom value must also be set,
            // because checkNotNull throws a NullPointerException otherwise.
            Intrinsics.checkNotNull(startValue);
            Offset start = (Offset) startValue;
            float width = OffsetCalls.width(nodeSize);
            Object zoomValue = this.$zoomSizeRef.element;
            Intrinsics.checkNotNull(zoomValue);
            float scaledWidth = width / ((Number) zoomValue).floatValue();
            float height = OffsetCalls.height(nodeSize);
            Object zoomValueAgain = this.$zoomSizeRef.element;
            Intrinsics.checkNotNull(zoomValueAgain);
            long zoomed = OffsetKt.Offset(scaledWidth, height / ((Number) zoomValueAgain).floatValue());
            // The far corner is start plus the zoomed extent minus the visible size. E.g. start
            // (0,0), zoom 1 and scale 2 on a 1000x800 size give (500,400).
            long corner = OffsetCalls.minus(OffsetCalls.plus(OffsetCalls.packed(start), zoomed), OffsetKt.Offset(OffsetCalls.width(nodeSize) / ((Number) this.$scaleState.getValue()).floatValue(), OffsetCalls.height(nodeSize) / ((Number) this.$scaleState.getValue()).floatValue()));
            float cornerX = OffsetCalls.x(corner);
            Object startForMaxX = this.$startPositionRef.element;
            Intrinsics.checkNotNull(startForMaxX);
            // Taking min and max of the corner and the start builds a valid box even when the
            // corner lies before the start.
            float maxX = Math.max(cornerX, OffsetCalls.x(OffsetCalls.packed((Offset) startForMaxX)));
            float cornerY = OffsetCalls.y(corner);
            Object startForMaxY = this.$startPositionRef.element;
            Intrinsics.checkNotNull(startForMaxY);
            float maxY = Math.max(cornerY, OffsetCalls.y(OffsetCalls.packed((Offset) startForMaxY)));
            float cornerXAgain = OffsetCalls.x(corner);
            Object startForMinX = this.$startPositionRef.element;
            Intrinsics.checkNotNull(startForMinX);
            float minX = Math.min(cornerXAgain, OffsetCalls.x(OffsetCalls.packed((Offset) startForMinX)));
            float cornerYAgain = OffsetCalls.y(corner);
            Object startForMinY = this.$startPositionRef.element;
            Intrinsics.checkNotNull(startForMinY);
            long clamped = OffsetCalls.coerceIn(minX, Math.min(cornerYAgain, OffsetCalls.y(OffsetCalls.packed((Offset) startForMinY))), maxX, maxY, shifted);
            // The clamped top-left is negated and then clamped to between visible size minus
            // offsetState's size and 0 on each axis.
            long negated = OffsetCalls.negate(clamped);
            float visibleWidth = OffsetCalls.width(nodeSize) / ((Number) this.$scaleState.getValue()).floatValue();
            MutableState offsetState = this.$offsetState;
            long result = OffsetCalls.coerceIn(visibleWidth - DrawScopeCalls.width(OffsetCalls.packedSize((Size) offsetState.getValue())), OffsetCalls.height(nodeSize) / ((Number) this.$scaleState.getValue()).floatValue() - DrawScopeCalls.height(OffsetCalls.packedSize((Size) offsetState.getValue())), 0.0F, 0.0F,
                    negated);
            Offset delayedValue = OffsetCalls.box(result);
            // The boxed result goes to resultState, and Unit is returned.
            this.$resultState.setValue(delayedValue);
            return Unit.INSTANCE;
        }
        return null;
    }
}
