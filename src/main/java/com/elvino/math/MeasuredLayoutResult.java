/*
 * Result of a paged layout measurement. It keeps the item list, sizes, spacing, padding, offsets
 * and direction as its own fields, and it forwards width, height, alignment lines and child
 * placement to a wrapped LayoutMeasurement. Size queries, including getPackedSize, therefore
 * always reflect the delegate.
 */
package com.elvino.math;

import java.util.List;
import java.util.Map;

public final class MeasuredLayoutResult implements PagedLayoutInfo, LayoutMeasurement {

    /**
     * Source of width, height, alignment lines and placement; every other getter returns a stored
     * constructor argument.
     */
    public final LayoutMeasurement delegate;
    public final List items;
    public final int itemSize;
    public final int itemSpacing;
    public final int endPadding;
    public final LayoutAxis orientation;
    public final int startOffset;
    public final int endOffset;
    public final float offsetFraction;
    public final DirectionMode layoutDirection;
    public final int bufferCount;
    public final boolean reversed;

    /**
     * Arguments are stored as given, and the items list is kept by reference, so later changes to
     * that list show through getItems.
     */
    public MeasuredLayoutResult(List items, int itemSize, int itemSpacing, int endPadding, LayoutAxis orientation, int startOffset, int endOffset, float offsetFraction, DirectionMode layoutDirection, int bufferCount, boolean reversed, LayoutMeasurement delegate) {
        this.items = items;
        this.itemSize = itemSize;
        this.itemSpacing = itemSpacing;
        this.endPadding = endPadding;
        this.orientation = orientation;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.offsetFraction = offsetFraction;
        this.layoutDirection = layoutDirection;
        this.bufferCount = bufferCount;
        this.reversed = reversed;
        this.delegate = delegate;
    }

    @Override
    public final long getPackedSize() {
        // Passes the delegate-backed getWidth and getHeight to v1.a.
        return v1.a(getWidth(), getHeight());
    }

    @Override
    public final int getEndPadding() {
        return this.endPadding;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final int getEndOffset() {
        return this.endOffset;
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final int getItemSize() {
        return this.itemSize;
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final int getItemSpacing() {
        return this.itemSpacing;
    }

    @Override
    public final int getStartPadding() {
        // Start padding is the negated start offset, e.g. startOffset -24 reports padding 24, and
        // startOffset 0 reports 0.
        return -this.startOffset;
    }

    @Override
    public final LayoutAxis getOrientation() {
        return this.orientation;
    }

    @Override
    public final void placeChildren() {
        // Placement is done entirely by the delegate, which must still be able to place at the
        // time this is called.
        this.delegate.placeChildren();
    }
}
