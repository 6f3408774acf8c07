/*
 * Binds a screen layout that has no binding variables, mapping views by id into 28 slots and
 * passing four of them to the base class. The static id map assigns each of 27 view ids a slot
 * from 1 to 27, with slot 0 being the root ConstraintLayout. Construction maps the views, tags the
 * root view with this binding and invalidates. The dirty-flag methods work as for a binding with
 * nothing to compute: executeBindings only clears the flag.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ViewIdsDataBinding extends ViewIdsDataBindingBase {
    /**
     * Shared by every instance and filled once in the static block, before any binding is created.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.left_guide, 1);
        sparseIntArray.put(R.id.right_guide, 2);
        sparseIntArray.put(R.id.scroll_container, 3);
        sparseIntArray.put(R.id.manual_title, 4);
        sparseIntArray.put(R.id.ic_ok, 5);
        sparseIntArray.put(R.id.example_ok_1, 6);
        sparseIntArray.put(R.id.hint_1, 7);
        sparseIntArray.put(R.id.example_ok_2, 8);
        sparseIntArray.put(R.id.hint_2, 9);
        sparseIntArray.put(R.id.ic_error, 10);
        sparseIntArray.put(R.id.example_error_1, 11);
        sparseIntArray.put(R.id.hint_3, 12);
        sparseIntArray.put(R.id.example_error_2, 13);
        sparseIntArray.put(R.id.hint_4, 14);
        sparseIntArray.put(R.id.example_error_3, 15);
        sparseIntArray.put(R.id.example_error_4, 16);
        sparseIntArray.put(R.id.hint_5, 17);
        sparseIntArray.put(R.id.title_bg, 18);
        sparseIntArray.put(R.id.btn_close, 19);
        sparseIntArray.put(R.id.ic_attention, 20);
        sparseIntArray.put(R.id.title, 21);
        sparseIntArray.put(R.id.subtitle, 22);
        sparseIntArray.put(R.id.ask_btn_group, 23);
        sparseIntArray.put(R.id.btn_ask_expert, 24);
        sparseIntArray.put(R.id.btn_title, 25);
        sparseIntArray.put(R.id.icon_bulb, 26);
        sparseIntArray.put(R.id.divider, 27);
    }

    public ViewIdsDataBinding(View view) {
        // 28 slots: index 0 for the root plus the 27 ids in VIEW_ID_MAP.
        this(view, ViewDataBinding.mapBindings(null, view, 28, null, VIEW_ID_MAP));
    }

    // Receives the mapped views once so they can be passed to the super constructor.
    private ViewIdsDataBinding(View view, Object[] bindings) {
        // Passes slots 24 (btn_ask_expert), 19 (btn_close), 27 (divider) and 18 (title_bg) in the
        // order the base class expects.
        super(null, view, (View) bindings[24], (AppCompatImageView) bindings[19], (View) bindings[27], (View) bindings[18]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs after the latest invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted and ignored, as this binding stores no variables.
        return true;
    }
}
