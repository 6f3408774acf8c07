/*
 * Data binding for the trial dialog layout with no variables or expressions. It maps seven views
 * and tags the root, and its binding pass only clears the dirty flag.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TrialDialogBinding extends ConstraintBindingBase {
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;

    static {
        // Views with ids but no bindings go in slots 1 to 6, and slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_image, 1);
        viewsWithIds.put(R.id.btn_close, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.subtitle, 4);
        viewsWithIds.put(R.id.btn_start_trial, 5);
        viewsWithIds.put(R.id.btn_watch_ads, 6);
    }

    public TrialDialogBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, viewsWithIds));
    }

    private TrialDialogBinding(View root, Object[] views) {
        super(null, root, (ConstraintLayout) views[0]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1, replacing the initial -1, and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }
}
