/*
 * Binding for a card layout with no variables; its only work is writing the free_solutions string
 * into freeSolutionsText, using the accent color resource. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings then writes the text and clears the bit.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class ItemInviteCardBinding extends InviteCardBinding {
    public static final SparseIntArray VIEW_IDS;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = -1;

    public ItemInviteCardBinding(View view) {
        // Four slots: the card at 0, freeSolutionsText at 1, and the untagged views from VIEW_IDS
        // at 2 and 3.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private ItemInviteCardBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[3], (MaterialCardView) bindings[0], (AppCompatTextView) bindings[1]);
        AppCompatImageView bgImage = (AppCompatImageView) bindings[2];
        this.card.setTag(null);
        this.freeSolutionsText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            AppCompatTextView freeSolutionsText = this.freeSolutionsText;
            String string = freeSolutionsText.getResources().getString(R.string.free_solutions);
            // The localized string and R.color.accent are handed to CommonUtils.bindTextWithColor
            // along with the text view.
            CommonUtils.bindTextWithColor(R.color.accent, this.freeSolutionsText, freeSolutionsText, string);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        // Maps untagged view ids to slots 2 and 3 so mapBindings can place them.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.bg_image, 2);
        sparseIntArray.put(R.id.btn_invite, 3);
    }
}
