package com.elvino.math;

import android.view.View;

/**
 * Binding of item_blur_mask, a merge layout with no variables that the chat item layouts include
 * over their content.
 */
public final class ItemBlurMaskBinding extends androidx.databinding.a {
    /** 1 invalidates everything; the layout has no variables, so no other bit is ever set. */
    public long mDirtyFlags = -1L;

    public ItemBlurMaskBinding(View[] roots) {
        this(roots, androidx.databinding.a.l(roots, 1));
    }

    private ItemBlurMaskBinding(View[] roots, Object[] bindings) {
        super(0, roots[0], null);
        ((View) bindings[0]).setTag(null);
        this.r(roots);
        this.i();
    }

    @Override  // androidx.databinding.a
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.a
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.a
    public final void i() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.o();
    }

    @Override  // androidx.databinding.a
    public final boolean s(int variableId, Object value) {
        // No variable of any id belongs to this layout; it reports each as taken, as a binding
        // with no variables does.
        return true;
    }
}
