/*
 * ViewFinder that asks its fallback finder first and uses the fragment's own lookup only when the
 * fallback reports no view. hasView is true if either source has a view.
 */
package com.elvino.math;

import android.view.View;

public final class FragmentViewFinder extends ViewFinder {
    public final androidx.fragment.app.f fragment;
    public final ViewFinder fallbackFinder;

    public FragmentViewFinder(androidx.fragment.app.f fragment, ViewFinder viewFinder) {
        this.fragment = fragment;
        this.fallbackFinder = viewFinder;
    }

    @Override
    public final View findView(int id) {
        if (this.fallbackFinder.hasView()) {
            return this.fallbackFinder.findView(id);
        }
        return this.fragment.onFindViewById(id);
    }

    @Override
    public final boolean hasView() {
        return this.fallbackFinder.hasView() || this.fragment.onHasView();
    }
}
