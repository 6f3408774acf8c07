/*
 * Data binding for a layout with a back icon, a title, a languages list and a change-language
 * button. A static table maps view ids to slots. The constructor resolves seven slots from the
 * root, tags the root with itself, and marks everything dirty; one flag word then tracks pending
 * rebinds.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarLayoutBinding extends FragmentLanguageBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1 so every bit counts as dirty until invalidateAll sets it to 1. executeBindings
     * clears it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slot 0 is kept for the root ConstraintLayout, which is why the table starts at 1 and
        // mapBindings is asked for 7 slots.
        sparseIntArray.put(R.id.app_bar_guide, 1);
        sparseIntArray.put(R.id.ic_back, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.languages_list, 4);
        sparseIntArray.put(R.id.button_bg, 5);
        sparseIntArray.put(R.id.btn_change_language, 6);
    }

    public ToolbarLayoutBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewIdToIndex));
    }

    private ToolbarLayoutBinding(View root, Object[] bindings) {
        // Slots 1, 6, 5, 2 and 4 fill the parent's view fields; slot 3, the title, is resolved but
        // not passed on.
        super(null, root, (View) bindings[1], (AppCompatTextView) bindings[6], (View) bindings[5], (AppCompatImageView) bindings[2], (RecyclerView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on that view find it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so executing only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object state, int bindingId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object localFieldId) {
        // Reports every variable as accepted without storing it.
        return true;
    }
}
