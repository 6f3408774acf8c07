package com.elvino.math;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemBottomSpacingDecoration extends ItemDecoration {
    public final int bottomSpacing;

    public LastItemBottomSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        CommonUtils.checkNotNullParameter(outRect, "outRect");
        CommonUtils.checkNotNullParameter(view, "view");
        CommonUtils.checkNotNullParameter(parent, "parent");
        CommonUtils.checkNotNullParameter(state, "state");
        androidx.recyclerview.widget.f adapter = parent.getAdapter();
        boolean isLastItem = adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;

        if (!isLastItem) {
            outRect.bottom = this.bottomSpacing;
        }
    }
}
