/*
 * Data binding for a screen whose MathView shows an item list. The public constructor maps the
 * layout's views and passes them to the base binding, then tags the root view with this binding
 * and invalidates. setVariable stores the list and marks it dirty, and executeBindings pushes it
 * to the MathView. mDirtyFlags is the shared state and is read and written under the instance
 * lock. A pass therefore sees either the full change or none of it.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.katexview.MathView;

import java.util.List;

public final class MathScreenBinding extends BaseFragmentBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public MathScreenBinding(View view) {
        // 6 is the number of view slots; slots 0 and 1, the root and the MathView, have no entry
        // in sViewsWithIds.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base binding.
    private MathScreenBinding(View view, Object[] views) {
        super(null, view, (View) views[2], (View) views[3], (AppCompatImageView) views[4], (MathView) views[1]);
        // -1 sets every bit until invalidateAll() narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.products.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 14 is recognised; any other id returns false and changes nothing.
        if (14 == i) {
            this.itemList = (List) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a setVariable racing with this pass sets a
            // new bit, which hasPendingBindings then reports.
            this.mDirtyFlags = 0L;
        }
        List x = this.itemList;
        // Mask 3 covers bit 1, a new itemList, and bit 2, set by invalidateAll(). This lets the first pass
        // after construction push the list too.
        if ((3 & dirtyFlags) != 0) {
            MathView mathView = this.products;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mathView, "<this>");
            // A null list leaves the MathView's current text untouched.
            if (x != null) {
                mathView.setDisplayText(x);
            }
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        // Maps each layout id to its slot in the mapped view array, which the constructor indexes:
        // app_bar to 2, app_bar_guide to 3, ic_back to 4 and scroll_container to 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.app_bar_guide, 3);
        sViewsWithIds.put(R.id.ic_back, 4);
        sViewsWithIds.put(R.id.scroll_container, 5);
    }
}
