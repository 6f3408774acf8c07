/*
 * Data binding for a default subscriptions card. The constructor collects the card's views, and
 * each rebind pass fills the title and five premium labels with span strings in the accent color.
 * Rebinding is driven by a single dirty bit that only invalidateAll sets, so the spans are applied
 * once per invalidation.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSubscriptionsCardDefaultBinding extends ViewBindingBase {

    /**
     * Only two views are found by id, at slots 7 and 8; slots 0 to 6 are filled from the views'
     * data binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg_image, 7);
        sparseIntArray.put(R.id.labels_flow, 8);
    }

    public ItemSubscriptionsCardDefaultBinding(final View root) {
        // 9 is the array length, covering slots 0 through 8.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private ItemSubscriptionsCardDefaultBinding(final View root, final Object[] array) {
        super(null, root, (View) array[7], (ConstraintLayout) array[0], (AppCompatTextView) array[2], (AppCompatTextView) array[3], (AppCompatTextView) array[4], (AppCompatTextView) array[5], (AppCompatTextView) array[6], (AppCompatTextView) array[1]);
        // All bits start set; invalidateAll() below narrows this to bit 0.
        this.mDirtyFlags = -1L;
        // Clears the tags through which mapBindings located these views.
        this.container.setTag(null);
        this.premiumLabel1.setTag(null);
        this.premiumLabel2.setTag(null);
        this.premiumLabel3.setTag(null);
        this.premiumLabel4.setTag(null);
        this.premiumLabel5.setTag(null);
        this.premiumTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, and the spans are applied outside it, so
            // an invalidateAll() arriving mid-pass leaves bit 0 set for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0 is the only flag used, so any pending invalidation reapplies all six texts.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            final AppCompatTextView premiumLabel1 = this.premiumLabel1;
            // Each view gets its own span string resource, loaded from that view's resources and
            // applied with the accent color.
            CommonUtils.bindTextWithColor(R.color.accent, this.premiumLabel1, premiumLabel1, premiumLabel1.getResources().getString(R.string.premium_label_1_span));
            final AppCompatTextView premiumLabel2 = this.premiumLabel2;
            CommonUtils.bindTextWithColor(R.color.accent, this.premiumLabel2, premiumLabel2, premiumLabel2.getResources().getString(R.string.premium_label_2_span));
            final AppCompatTextView premiumLabel3 = this.premiumLabel3;
            CommonUtils.bindTextWithColor(R.color.accent, this.premiumLabel3, premiumLabel3, premiumLabel3.getResources().getString(R.string.premium_label_3_span));
            final AppCompatTextView premiumLabel4 = this.premiumLabel4;
            CommonUtils.bindTextWithColor(R.color.accent, this.premiumLabel4, premiumLabel4, premiumLabel4.getResources().getString(R.string.premium_label_4_span));
            final AppCompatTextView premiumLabel5 = this.premiumLabel5;
            CommonUtils.bindTextWithColor(R.color.accent, this.premiumLabel5, premiumLabel5, premiumLabel5.getResources().getString(R.string.premium_label_5_span));
            final AppCompatTextView premiumTitle = this.premiumTitle;
            CommonUtils.bindTextWithColor(R.color.accent, this.premiumTitle, premiumTitle, premiumTitle.getResources().getString(R.string.become_a_premium_span));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind asks for a later pass that runs executeBindings and consumes bit 0.
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled.
        return true;
    }
}
