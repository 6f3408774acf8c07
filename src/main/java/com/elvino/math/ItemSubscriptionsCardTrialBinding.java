/*
 * Binds the views of a subscription trial card and has no bound variables. VIEW_IDS maps view ids
 * to slots 1 to 10 of the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The private constructor passes those slots to the superclass in its parameter
 * order. With no expressions to evaluate, executeBindings only clears dirtyFlags, invalidateAll
 * sets them, and hasPendingBindings reports them.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ItemSubscriptionsCardTrialBinding extends DataBindingBase {
    /**
     * Each value is the slot index that the matching view takes in the array returned by
     * mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.label_bg, 1);
        sparseIntArray.put(R.id.label, 2);
        sparseIntArray.put(R.id.label_group, 3);
        sparseIntArray.put(R.id.content_bg, 4);
        sparseIntArray.put(R.id.period_number, 5);
        sparseIntArray.put(R.id.period_title, 6);
        sparseIntArray.put(R.id.month_price, 7);
        sparseIntArray.put(R.id.divider, 8);
        sparseIntArray.put(R.id.total_price, 9);
        sparseIntArray.put(R.id.total_price_hint, 10);
    }

    public ItemSubscriptionsCardTrialBinding(View view) {
        // 11 is the array size: the root in slot 0 plus the ten mapped ids.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, VIEW_IDS));
    }

    private ItemSubscriptionsCardTrialBinding(View view, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order: content_bg (slot 4)
        // comes first, then divider (slot 8), then label (slot 2).
        super(null, view, (View) views[4], (View) views[8], (AppCompatTextView) views[2],
                (View) views[1], (Group) views[3], (AppCompatTextView) views[7],
                (AppCompatTextView) views[5], (AppCompatTextView) views[6],
                (AppCompatTextView) views[9], (AppCompatTextView) views[10]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Tags the root view with this binding so it can be retrieved from the view later.
        view.setTag(R.id.dataBinding, this);
        // Leaves the new binding marked dirty, so a first rebind is pending.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only resets the flags to 0.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the same lock as executeBindings and hasPendingBindings, then requestRebind() requests a rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports success for any variableId without storing the value.
        return true;
    }
}
