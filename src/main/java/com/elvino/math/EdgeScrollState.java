/*
 * Holds a scroll offset that keeps a given range visible inside a viewport. updateScroll stores
 * the maximum offset (content size minus viewport size). When the range's start has moved since
 * the last call, it shifts the offset just far enough to show the range. Every call then clamps
 * the offset to the range from 0 to that maximum.
 */
package com.elvino.math;

public final class EdgeScrollState {
    public static final SpringSpec DEFAULT_SPRING = new SpringSpec(10, 0);
    public final FloatStateBox offset;
    public final FloatStateBox previousDelta;
    public final MutableState positionState;
    public ScrollRange lastRange;
    public long lastTime;
    public static final CallbackPair DEFAULT_SPRING_SPEC = ConstraintFactory.pairOf(VectorConverters.FLOAT, SemanticsLambda.VECTOR);

    public EdgeScrollState(Orientation orientation, float offset) {
        this.offset = CoroutineUtils.mutableFloatStateOf(offset);
        this.previousDelta = CoroutineUtils.mutableFloatStateOf(0.0f);
        this.lastRange = ScrollRange.ZERO;
        this.lastTime = TimeUnits.UNSPECIFIED;
        this.positionState = CursorColumns.createState(orientation, Policies.STRUCTURAL);
    }

    public final float getOffset() {
        return this.offset.getFloatValue();
    }

    public final void updateScroll(Orientation orientation, ScrollRange scrollRange, int viewportSize, int contentSize) {
        float maxOffset = contentSize - viewportSize;
        // previousDelta receives the maximum offset on every call.
        this.previousDelta.setFloatValue(maxOffset);
        boolean sameStartX = scrollRange.startX == this.lastRange.startX;
        FloatStateBox floatProducer = this.offset;
        float startY = scrollRange.startY;
        float delta = 0.0f;
        // Only re-align the offset when the range start has moved.
        if (!sameStartX || startY != this.lastRange.startY) {
            boolean vertical = orientation == Orientation.Vertical;
            float start = vertical ? startY : scrollRange.startX;
            float end = vertical ? scrollRange.endY : scrollRange.endX;
            float visibleStart = this.getOffset();
            float viewport = viewportSize;
            float visibleEnd = visibleStart + viewport;
            // The two cases work like this with offset 100 and viewport 50. A range of 160..170
            // ends past 150, so delta is 20 and the offset becomes 120. A range of 80..90 starts
            // above 100 and fits, so delta is -20 and the offset becomes 80. A range that starts
            // above and is longer than the viewport aligns its end with the viewport end.
            if (end > visibleEnd || start < visibleStart && end - start > viewport) {
                delta = end - visibleEnd;
            } else if (start < visibleStart && end - start <= viewport) {
                delta = start - visibleStart;
            }
            floatProducer.setFloatValue(this.getOffset() + delta);
            // lastRange changes only here, so an unchanged start never re-aligns the offset.
            this.lastRange = scrollRange;
        }
        // Clamping runs even when the range did not move, so a change in content or viewport size
        // still limits the offset.
        floatProducer.setFloatValue(Intrinsics.clamp(this.getOffset(), 0.0f, maxOffset));
    }
}
