/*
 * Binds a layout with four mapped views and no binding variables. The constructor maps the views
 * from the root array, clears their tags and invalidates. invalidateAll marks the binding dirty
 * and requests a rebind, executeBindings only clears the dirty flag because there are no
 * expressions, and hasPendingBindings reports whether a rebind is still due.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public final class ItemSubscriptionsSalaryBinding extends ItemSubscriptionsSalaryBindingBase {
    public long mDirtyFlags;

    public ItemSubscriptionsSalaryBinding(View[] viewArr) {
        // Maps four slots: 0 is the group, 1 and 2 are the images and 3 is the text view.
        this(viewArr, ViewDataBinding.mapBindings(null, viewArr, 4, null, null));
    }

    // Receives the mapped views once so they can be passed to the super constructor.
    private ItemSubscriptionsSalaryBinding(View[] viewArr, Object[] bindings) {
        super(null, viewArr[0], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (Group) bindings[0]);
        // Starts fully dirty; invalidateAll below narrows this to 1, which stays pending until
        // executeBindings resets it to 0.
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.secondImageView.setTag(null);
        this.group.setTag(null);
        setRootTag(viewArr);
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
        // Accepts every variable id without storing anything.
        return true;
    }
}
