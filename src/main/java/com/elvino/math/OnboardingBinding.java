/*
 * Data binding for an onboarding layout that maps sixteen view slots from the root view and keeps
 * one typed reference for the base class. It declares no variables and observes no fields, so a
 * rebind only clears the dirty flags.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardingBinding extends OnboardingBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully dirty. invalidateAll() narrows this to the single flag 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id is mapped to its slot in the array built by mapBindings; slot 0 holds the root
        // layout.
        sViewsWithIds.put(R.id.background_img, 1);
        sViewsWithIds.put(R.id.btn_restore, 2);
        sViewsWithIds.put(R.id.btn_skip, 3);
        sViewsWithIds.put(R.id.title_flow, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.desc_flow, 7);
        sViewsWithIds.put(R.id.desc_1, 8);
        sViewsWithIds.put(R.id.desc_2, 9);
        sViewsWithIds.put(R.id.desc_3, 10);
        sViewsWithIds.put(R.id.desc_4, 11);
        sViewsWithIds.put(R.id.btn_continue, 12);
        sViewsWithIds.put(R.id.txt_view_other, 13);
        sViewsWithIds.put(R.id.ic_secured, 14);
        sViewsWithIds.put(R.id.txt_secured, 15);
    }

    public OnboardingBinding(View root) {
        // 16 is the size of the slot array: slot 0 plus the fifteen ids above.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private OnboardingBinding(View root, Object[] objects) {
        // Slot 12 is the view mapped from btn_continue and is handed to the base as its text view.
        super(null, root, (AppCompatTextView) objects[12]);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view find it.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, but nothing is stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; clearing the flags makes hasPendingBindings report false until the
            // next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
