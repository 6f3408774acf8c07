/*
 * Tracks with a dirty-flag word whether the login sheet's view-model variable needs rebinding, and
 * guards that word with this instance's lock. Setting the variable or invalidating sets the flag
 * and schedules a rebind. executeBindings clears the flags without updating any view.
 */
package com.elvino.math;

import android.view.View;

/** The generated side of {@link FragmentLoginMainBinding}: dirty flags and the variable setter. */
public final class FragmentLoginMainBindingImpl extends FragmentLoginMainBinding {
    /** Bit 2 is the view model variable (BR id 45). */
    public long mDirtyFlags = 2L;

    public FragmentLoginMainBindingImpl(View root) {
        super(root);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 45) {
            mViewModel = (LoginViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(45);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
