package com.elvino.math;

import android.view.View;

/**
 * Binding of item_blur_mask, a merge layout with no variables that the chat item layouts include
 * over their content.
 */
public final class ItemBlurMaskBinding extends androidx.databinding.ViewDataBinding {
    /** 1 invalidates everything; the layout has no variables, so no other bit is ever set. */
    public long mDirtyFlags = -1L;

    public ItemBlurMaskBinding(View[] roots) {
        this(roots, androidx.databinding.ViewDataBinding.mapBindings(null, roots, 1, null, null));
    }

    private ItemBlurMaskBinding(View[] roots, Object[] bindings) {
        super(null, roots[0], 0);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // No variable of any id belongs to this layout; it reports each as taken, as a binding
        // with no variables does.
        return true;
    }
}
