package com.elvino.math;

import kotlin.Unit;

/**
 * Callback for a new scale value. It stores the clamped scale, then recomputes the offset into
 * resultState while sizeRef holds a value.
 */
public final class ScaleChangeHandler extends ArityLambda implements UnaryFunction {
    public final ObjectHolder $sizeRef;
    public final MutableValue $scaleState;
    public final SizeSource $contentSizeRef;
    public final ObjectHolder $startPositionRef;
    public final ObjectHolder $zoomSizeRef;
    public final MutableValue $offsetState;
    public final MutableValue $resultState;

    public ScaleChangeHandler(ObjectHolder sizeRef, MutableValue scaleState, SizeSource contentSizeRef, ObjectHolder startPositionRef, ObjectHolder zoomSizeRef, MutableValue offsetState, MutableValue resultState) {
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
        // A value of 0.5 is stored as 1 and 5 is stored as 3. Every later read of scaleState sees
        // the clamped value.
        float floatValue = ((Number) obj).floatValue();
        Float f = KotlinHelpers.coerceIn(floatValue, 1.0F, 3.0F);
        this.$scaleState.setValue(f);
        final DelayedValue center = (DelayedValue) this.$sizeRef.element;
        // When sizeRef is empty only the scale is updated, and the method returns null instead of
        // Unit.
        if (center != null) {
            SizedNode node = (SizedNode) this.$contentSizeRef;
            // Half of the visible size at the new scale. With a width of 1000 and a scale of 2
            // this is 250.
            final long halfViewport = DelayHelper.pack((int) (node.size >> 32) / 2.0F / ValueUtils.floatOf(this.$scaleState), IntSize.getHeight(node.size) / 2.0F / ValueUtils.floatOf(this.$scaleState));
            long shifted = DelayedValue.minus(center.packed, halfViewport);
            Object startValue = this.$startPositionRef.element;
            // Once sizeRef is set, startPositionRef and zoomSizeRef are expected to hold values
            // too.
            KotlinHelpers.checkNotNull(startValue);
            DelayedValue start = (DelayedValue) startValue;
            float width = (int) (node.size >> 32);
            Object zoomValue = this.$zoomSizeRef.element;
            KotlinHelpers.checkNotNull(zoomValue);
            float scaledWidth = width / ((Number) zoomValue).floatValue();
            float height = IntSize.getHeight(node.size);
            Object zoomValueAgain = this.$zoomSizeRef.element;
            KotlinHelpers.checkNotNull(zoomValueAgain);
            long zoomed = DelayHelper.pack(scaledWidth, height / ((Number) zoomValueAgain).floatValue());
            // The far corner is start + size/zoom - size/scale. With start x 0, width 1000, zoom 1
            // and scale 2, x is 0 + 1000 - 500 = 500.
            long corner = DelayedValue.minus(DelayedValue.plus(start.packed, zoomed), DelayHelper.pack((int) (node.size >> 32) / ValueUtils.floatOf(this.$scaleState), IntSize.getHeight(node.size) / ValueUtils.floatOf(this.$scaleState)));
            float cornerX = DelayedValue.getX(corner);
            Object startForMaxX = this.$startPositionRef.element;
            KotlinHelpers.checkNotNull(startForMaxX);
            // Min and max are taken per axis, so the bounds stay ordered whichever of corner and
            // start is larger.
            float maxX = Math.max(cornerX, DelayedValue.getX(((DelayedValue) startForMaxX).packed));
            float cornerY = DelayedValue.getY(corner);
            Object startForMaxY = this.$startPositionRef.element;
            KotlinHelpers.checkNotNull(startForMaxY);
            float maxY = Math.max(cornerY, DelayedValue.getY(((DelayedValue) startForMaxY).packed));
            float cornerXAgain = DelayedValue.getX(corner);
            Object startForMinX = this.$startPositionRef.element;
            KotlinHelpers.checkNotNull(startForMinX);
            float minX = Math.min(cornerXAgain, DelayedValue.getX(((DelayedValue) startForMinX).packed));
            float cornerYAgain = DelayedValue.getY(corner);
            Object startForMinY = this.$startPositionRef.element;
            KotlinHelpers.checkNotNull(startForMinY);
            long clamped = ValueUtils.coerceOffset(minX, Math.min(cornerYAgain, DelayedValue.getY(((DelayedValue) startForMinY).packed)), maxX, maxY, shifted);
            int stability = DelayedValue.stability;
            // The second clamp works on the negated offset. Its bounds come from the visible size
            // less the padding, and 0.
            long negated = DelayedValue.negate(clamped);
            float visibleWidth = (int) (node.size >> 32) / ValueUtils.floatOf(this.$scaleState);
            MutableValue offsetState = this.$offsetState;
            long result = ValueUtils.coerceOffset(visibleWidth - Padding.horizontal(ValueUtils.packedOf(offsetState)), IntSize.getHeight(node.size) / ValueUtils.floatOf(this.$scaleState) - Padding.vertical(((Padding) offsetState.getValue()).packed), 0.0F, 0.0F,
                    negated);
            DelayedValue delayedValue = new DelayedValue(result);
            this.$resultState.setValue(delayedValue);
            return Unit.INSTANCE;
        }
        return null;
    }
}
