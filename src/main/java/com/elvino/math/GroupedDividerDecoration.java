/*
 * Draws a divider drawable under list rows where both neighbouring rows permit it, and reserves
 * that much space beneath them. getItemOffsets and onDrawOver both ask shouldDrawDivider for each
 * child, so the reserved gap and the drawn divider agree. Row holders opt in through
 * DividerViewHolder flags. A holder of any other type never gets a divider below and also blocks
 * one from the row above it.
 */
package com.elvino.math;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupedDividerDecoration extends ListItemDecoration {
    public final DividerHost decorationConfig;
    public Drawable divider;
    /**
     * Sets the pixel height of both the gap added below a row and the drawn divider. At 0 no space
     * is reserved, though the drawable is still drawn with zero height.
     */
    public int dividerHeight;
    public boolean drawLast = true;

    public GroupedDividerDecoration(DividerHost decorationConfig) {
        this.decorationConfig = decorationConfig;
    }

    // A divider goes below a child that allows one there, if the next child allows one above;
    // below the last child it follows drawLast.
    public final boolean shouldDrawDivider(RecyclerView recyclerView, View child) {
        DividerViewHolder nextHolder;
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
        boolean belowAllowed = childViewHolder instanceof DividerViewHolder ? ((DividerViewHolder) childViewHolder).dividerAllowedBelow : false;
        boolean allowAfterLast = this.drawLast;
        if (!belowAllowed) {
            return false;
        }
        int indexOfChild = recyclerView.indexOfChild(child);
        // The position is taken among the currently attached child views, so while scrolling the
        // last visible row is treated as last.
        if (indexOfChild >= recyclerView.getChildCount() - 1) {
            return allowAfterLast;
        }
        RecyclerView.ViewHolder nextViewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(indexOfChild + 1));
        return (nextViewHolder instanceof DividerViewHolder) && (nextHolder = (DividerViewHolder) nextViewHolder) != null && nextHolder.dividerAllowedAbove;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        if (shouldDrawDivider(parent, view)) {
            outRect.bottom = this.dividerHeight;
        }
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerState state) {
        if (this.divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int width = parent.getWidth();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            if (shouldDrawDivider(parent, childAt)) {
                int top = (int) childAt.getY();
                int height = top + childAt.getHeight();
                // The bounds span the full parent width starting at the child's bottom edge. For
                // example, a child at y 100 with height 40 and dividerHeight 2 gets bounds from
                // 0,140 to width,142.
                this.divider.setBounds(0, height, width, this.dividerHeight + height);
                this.divider.draw(canvas);
            }
        }
    }
}
