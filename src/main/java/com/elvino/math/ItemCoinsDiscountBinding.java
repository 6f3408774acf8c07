package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemCoinsDiscountBinding extends ItemCoinsDiscountBase {
    /**
     * All bits start set. The constructor's call to i() then replaces them with 2.
     */
    public long dirtyFlags = -1;

    public ItemCoinsDiscountBinding(View[] views) {
        this(views, androidx.databinding.a.l(views, 4));
    }

    private ItemCoinsDiscountBinding(View[] views, Object[] bindings) {
        super(null, views[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (Group) bindings[0], (RecyclerView) bindings[3]);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.group.setTag(null);
        this.recyclerView.setTag(null);
        r(views);
        // Flag 2 forces the first c() to apply every view property.
        i();
    }

    @Override
    public final void c() {
        long flags;
        int visibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showDiscount = this.showDiscount;
        // Bit 1 means showDiscount changed, and bit 2 is the full rebind set by i().
        long changed = flags & 3;
        if (changed == 0) {
            visibility = 0;
        } else {
            if (changed != 0) {
                // Bits 4 and 8 record which branch was taken. c() does not read them again.
                flags |= showDiscount ? 8 : 4;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            visibility = showDiscount ? 0 : 8;
        }
        if ((flags & 3) != 0) {
            this.group.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i1, Object obj) {
        return false;
    }

    @Override
    public final boolean s(int variableId, Object value) {
        // Only variable id 31 is handled. Any other id reports false so the caller can try
        // elsewhere.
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
            this.dirtyFlags |= 1;
        }
        b(31);
        o();
    }
}
