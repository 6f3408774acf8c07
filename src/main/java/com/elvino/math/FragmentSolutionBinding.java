/*
 * Binds the solution screen on top of MathSolverResultBinding, using a static id-to-slot table,
 * mapBindings to collect the views and a dirty mask that decides what executeBindings redraws. The
 * constructor invalidates everything, so the first pass renders the problem in the MathView if
 * mathSolverResult is already set, and attaches the adapter. Later setViewModel or setAdapter
 * calls reattach the adapter only and do not render the math again.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvino.katexview.MathView;
import com.elvino.math.data.model.utils.math.MSMathSolverResult;
import com.factor.bouncy.BouncyRecyclerView;

/**
 * The solution screen's binding (fragment_solution): the problem (mathSolverResult.problem) in
 * the header's MathView and the list adapter (viewModel) on the recycler view. Dirty bits: 0x1
 * adapter, 0x2 full first bind.
 */
public final class FragmentSolutionBinding extends MathSolverResultBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Each number is the slot in mapBindings' six-element result that the private constructor
        // casts to the matching view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_background, 1);
        sViewsWithIds.put(R.id.caret_view, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.math_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public FragmentSolutionBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private FragmentSolutionBinding(View view, Object[] bindings) {
        super(null, view, view, (View) bindings[1], (AppCompatImageView) bindings[2], (BouncyRecyclerView) bindings[5],
                (FrameLayout) bindings[3], (MathView) bindings[4]);
        // The root's plain tag is cleared, and the binding stays reachable through
        // R.id.dataBinding.
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public SolutionsListAdapter getAdapter() {
        return viewModel;
    }

    public void setAdapter(SolutionsListAdapter adapter) {
        setViewModel(adapter);
    }

    @Override
    public void setViewModel(SolutionsListAdapter viewModel) {
        this.viewModel = viewModel;
        // Writes to mDirtyFlags are synchronized because executeBindings reads and clears the mask
        // under the same lock.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits. executeBindings tests the adapter against
            // mask 3, so this still reattaches the adapter.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MSMathSolverResult result = this.mathSolverResult;
        // The problem is read on the first full bind (the screen sets it once, before that).
        if ((dirtyFlags & 2L) != 0 && result != null && result.getProblem() != null) {
            mathView.renderMath(result.getProblem(), false);
        }
        if ((dirtyFlags & 3L) != 0) {
            recyclerView.setAdapter(viewModel);
        }
    }
}
