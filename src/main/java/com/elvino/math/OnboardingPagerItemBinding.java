package com.elvino.math;

import android.view.View;

/**
 * Binding of onboarding_pager_item (DataBinderMapperImpl case 82): its variable 28 is the page, held in
 * PageItemBinding's viewModel.
 */
public final class OnboardingPagerItemBinding extends PageItemBinding {
    // Dirty bits: 1 = page, 2 = full rebind.
    public long dirtyFlags = -1;

    public OnboardingPagerItemBinding(View view) {
        // The layout holds only its root (index 0); it has no icon, title or subtitle view of its own.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private OnboardingPagerItemBinding(View view, Object[] bindings) {
        super(view, null, null, null, null);
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (28 != variableId) {
            return false;
        }
        this.viewModel = (PageViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The page is taken as it is; the layout has no view that shows it, so a pass only clears
            // the flags.
            this.dirtyFlags = 0;
        }
    }
}
