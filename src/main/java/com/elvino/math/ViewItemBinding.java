/*
 * Data binding for a list row with an icon and two text views. Each setter stores its value, sets
 * its dirty bit under the object lock, notifies the property and requests a rebind.
 * executeBindings then takes and clears the dirty bits and updates only the views whose bits are
 * set. invalidateAll sets the full-rebind bit, which every view's check includes.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewItemBinding extends BaseViewItemBinding {
    // Dirty bits: 1 icon, 2 title, 4 subtitle, 8 rebind everything
    public long mDirtyFlags;

    public ViewItemBinding(View view) {
        // Maps four views from the row layout: index 0 is the root ConstraintLayout, 1 the image
        // view, and 2 and 3 the text views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ViewItemBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], null);
        // Every bit is set at first, until invalidateAll narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Binding tags are cleared from the views, and the root view is tagged with this binding
        // so the binding can be found from it.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshotting and clearing under the lock means setter calls made while the views
            // update mark new bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        Drawable icon = this.icon;
        String title = this.title;
        String subtitle = this.subtitle;
        // Each mask is a view's own bit plus 8: 10 for the title, 12 for the subtitle and 9 for
        // the icon. For example, flags 4 update only the subtitle, and flags 8 update all three.
        boolean titleChanged = (dirtyFlags & 10) != 0;
        boolean subtitleChanged = (dirtyFlags & 12) != 0;
        if ((dirtyFlags & 9) != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if (subtitleChanged) {
            this.subtitleView.setText(subtitle);
        }
        if (titleChanged) {
            this.titleView.setText(title);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object object, int i1) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 19, 42 and 36 map to icon, title and subtitle; any other id returns false so the
        // caller knows it was not handled.
        if (19 == variableId) {
            setIcon((Drawable) variable);
        } else if (42 == variableId) {
            setTitle((String) variable);
        } else if (36 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }

    @Override // com.elvino.math.BaseViewItemBinding
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // com.elvino.math.BaseViewItemBinding
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override // com.elvino.math.BaseViewItemBinding
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
}
