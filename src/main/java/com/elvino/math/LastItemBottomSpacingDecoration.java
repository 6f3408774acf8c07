/*
 * RecyclerView decoration that sets a bottom offset of bottomSpacing on every item except the
 * last. This puts the spacing between rows and none after the final one.
 */
package com.elvino.math;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemBottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public LastItemBottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outRect, "outRect");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // If there is no adapter, isLastItem is false and the spacing still applies. With 5 items,
        // only the view at adapter position 4 gets no bottom offset.
        boolean isLastItem = adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;

        if (!isLastItem) {
            outRect.bottom = this.bottomSpacing;
        }
    }
}
