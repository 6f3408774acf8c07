/*
 * Measure result for a list that adds list layout information to a wrapped MeasureResult. The
 * visible items and total item count come from its own fields. Width, height, alignment lines and
 * placement are all forwarded to measureResult, so this object sizes and places exactly like the
 * wrapped result. The list state, first visible index, reverse flag and spacing are kept only as
 * public fields.
 */
package com.elvino.math;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureResult implements ListLayoutInfo, MeasureResult {

    public DelegatingMeasureResult(ListState state, int firstVisibleIndex, boolean reverseLayout, float spacing, MeasureResult measureResult, List visibleItems, int totalItemsCount, int mask) {
        this.state = state;
        this.firstVisibleIndex = firstVisibleIndex;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.visibleItems = visibleItems;
        this.totalItemsCount = totalItemsCount;
        this.measureResult = measureResult;
    }

    public final List visibleItems;

    @Override
    public final List getVisibleItems() {
        return this.visibleItems;
    }

    public final int totalItemsCount;

    @Override
    public final int getTotalItemsCount() {
        return this.totalItemsCount;
    }

    public final ListState state;
    public final int firstVisibleIndex;
    public final boolean reverseLayout;
    public final float spacing;
    public final MeasureResult measureResult;

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    /**
     * Placing through this object runs the wrapped result's placement unchanged.
     */
    @Override
    public final void applyPlacement() {
        this.measureResult.applyPlacement();
    }
}
