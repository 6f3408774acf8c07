// Compile-time stand-in for com.factor.bouncy.BouncyRecyclerView (the Bouncy library, not served by the
// registry): a RecyclerView; the overscroll bounce is not reproduced.
package com.factor.bouncy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BouncyRecyclerView extends RecyclerView {
    public BouncyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
