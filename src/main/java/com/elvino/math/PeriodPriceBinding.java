/*
 * Data binding for a subscription period price item that binds no variables. The constructor maps
 * 11 view slots through VIEW_IDS and passes three of them to the base binding. It then tags the
 * root view and invalidates. After that the dirty flags only toggle between set and cleared.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PeriodPriceBinding extends BaseItemBinding {

    public static final SparseIntArray VIEW_IDS;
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

    public long dirtyFlags;

    public PeriodPriceBinding(View view) {
        // 11 view slots: slot 0 is the root, and slots 1 to 10 come from VIEW_IDS.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 11, null, VIEW_IDS));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding.
    private PeriodPriceBinding(View view, Object[] views) {
        // Hands over content_bg (4), divider (8) and label_bg (1) in that order.
        super(null, view, (View) views[4], (View) views[8], (View) views[1]);

        // -1 sets every bit until invalidateAll() narrows the flags to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the flags, making hasPendingBindings
            // false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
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
    protected final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }

    @Override
    public final boolean setVariable(int i2, Object obj) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

}
