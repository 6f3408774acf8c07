/*
 * Measures one child and pads it along a single axis, so that the child's alignment offset sits
 * beforePadding from the start edge and its far edge sits afterPadding past that offset. A
 * HorizontalAlignment pads the height; any other alignment pads the width. The four intrinsic
 * methods pass this policy to the CommonUtils legacy helpers. measure turns both paddings into
 * pixels, sizes the result, and hands an AlignmentPaddingPlacement to resolvable.layout for
 * positioning.
 */
package com.elvino.math;

public final class AlignmentPaddingModifier extends ModifierNode implements MeasurePolicy {
    public Alignment alignment;
    public float afterPadding;
    public float beforePadding;

    public AlignmentPaddingModifier(Alignment alignment, float f, float f2) {
        this.alignment = alignment;
        this.beforePadding = f;
        this.afterPadding = f2;
    }

    @Override // com.elvino.math.MeasurePolicy
    public final int minIntrinsicWidth(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return CommonUtils.intrinsicMinWidthLegacy(this, layoutOwner, constraints2, i);
    }

    @Override // com.elvino.math.MeasurePolicy
    public final int maxIntrinsicWidth(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return CommonUtils.intrinsicMaxWidthLegacy(this, layoutOwner, constraints2, i);
    }

    @Override // com.elvino.math.MeasurePolicy
    public final MeasureResult measure(Resolvable resolvable, Constraints2 constraints2, long j) {
        Alignment alignment = this.alignment;
        float f = this.beforePadding;
        float f2 = this.afterPadding;
        boolean z = alignment instanceof HorizontalAlignment;
        // The child is measured with a copy of the incoming constraints j, and which copy is made
        // depends on the padded axis.
        MeasuredPlaceable placeable = constraints2.measure(z ? TimeKey.copy(j, 0, 0, 0, 0, 11) : TimeKey.copy(j, 0, 0, 0, 0, 14));
        int d = placeable.get(alignment);
        // Integer.MIN_VALUE means the child gave no value for this alignment, so the offset is
        // measured from the child's start edge.
        if (d == Integer.MIN_VALUE) {
            d = 0;
        }
        int i = z ? placeable.height : placeable.width;
        int maxSize = z ? TimeKey.maxHeight(j) : TimeKey.maxWidth(j);
        // NaN marks an unset padding, which adds 0 pixels.
        int beforePx = !DensityDefaults.areEqual(f, Float.NaN) ? resolvable.roundToPx(f) : 0;
        int afterPx = !DensityDefaults.areEqual(f2, Float.NaN) ? resolvable.roundToPx(f2) : 0;
        // i2 is the spare room on the padded axis, for example maxSize 100 minus a child size of
        // 40 gives 60.
        int i2 = maxSize - i;
        // The raw value is the before padding minus the child's offset, for example 30 - 10 = 20.
        // It is passed to K with 0 and the spare room.
        int paddingBefore = Intrinsics.K(beforePx - d, 0, i2);
        // The after padding counts from the alignment offset, so the part of the child past it (i
        // - d) is subtracted, for example 20 - (40 - 10) = -10. The upper bound is whatever room
        // paddingBefore left.
        int paddingAfter = Intrinsics.K((afterPx - i) + d, 0, i2 - paddingBefore);
        // Only the padded axis grows, and it is kept at least at the incoming minimum. The other
        // axis keeps the child's own size.
        int width = z ? placeable.width : Math.max(placeable.width + paddingBefore + paddingAfter, TimeKey.minWidth(j));
        int max = z ? Math.max(placeable.height + paddingBefore + paddingAfter, TimeKey.minHeight(j)) : placeable.height;
        // The placement receives the unconverted dp value f alongside the pixel paddings.
        AlignmentPaddingPlacement placement = new AlignmentPaddingPlacement(alignment, f, paddingBefore, width, paddingAfter, placeable, max);
        return resolvable.layout(width, max, EmptyMap.INSTANCE, placement);
    }

    @Override // com.elvino.math.MeasurePolicy
    public final int minIntrinsicHeight(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return CommonUtils.intrinsicMinHeightLegacy(this, layoutOwner, constraints2, i);
    }

    @Override // com.elvino.math.MeasurePolicy
    public final int maxIntrinsicHeight(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return CommonUtils.intrinsicMaxHeightLegacy(this, layoutOwner, constraints2, i);
    }
}
