/*
 * Data binding for a coins discount item whose single variable, showDiscount (id 31), controls the
 * visibility of a Group. The setter and invalidateAll mark bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock, then applies the
 * visibility.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemCoinsDiscountBinding extends ItemCoinsDiscountBase {
    /**
     * All bits start set. The constructor's call to invalidateAll() then replaces them with 2.
     */
    public long dirtyFlags = -1;

    public ItemCoinsDiscountBinding(View[] views) {
        this(views, androidx.databinding.ViewDataBinding.mapBindings(null, views, 4, null, null));
    }

    private ItemCoinsDiscountBinding(View[] views, Object[] bindings) {
        // mapBindings finds 4 views: slots 1 and 2 are the text views, slot 0 is the group and
        // slot 3 is the list.
        super(null, views[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (Group) bindings[0], (RecyclerView) bindings[3]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.group.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(views);
        // Flag 2 forces the first executeBindings() to apply every view property.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int visibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showDiscount = this.showDiscount;
        // Bit 1 means showDiscount changed, and bit 2 is the full rebind set by invalidateAll().
        long changed = flags & 3;
        // With neither bit set, this 0 is never applied, because the setVisibility check below
        // tests the same bits.
        if (changed == 0) {
            visibility = 0;
        } else {
            if (changed != 0) {
                // Bits 4 and 8 record which branch was taken. executeBindings() does not read them again.
                flags |= showDiscount ? 8 : 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so showDiscount false hides the whole group.
            visibility = showDiscount ? 0 : 8;
        }
        if ((flags & 3) != 0) {
            this.group.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other variable id is rejected with false. The value is unboxed from Boolean, so a
        // null value throws.
        if (31 != variableId) {
            return false;
        }
        setShowDiscount((Boolean) value);
        return true;
    }

    @Override
    public final void setShowDiscount(boolean showDiscount) {
        this.showDiscount = showDiscount;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses, so a change made
            // during a rebind is kept for the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
}
