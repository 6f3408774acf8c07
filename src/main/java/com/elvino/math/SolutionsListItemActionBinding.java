/*
 * Binds a solutions list item: an action name, a math solution rendered in a MathView, and a steps
 * RecyclerView. setVariable for actionData sets bit 1, setAdapter sets bit 2, and invalidateAll
 * sets bit 4; each requests a rebind. executeBindings runs only the blocks whose masks meet the
 * bits it took.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.katexview.MathView;
import com.elvino.math.data.model.utils.math.MSMathSolverResultAction;

public final class SolutionsListItemActionBinding extends ItemLayoutBinding {
    /**
     * Maps the txt_solving_steps id to slot 4 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    // The views and variables under this binding's own names (the base holds the views as well).
    public final MathView actionCard;
    public final RecyclerView stepsRv;
    public final AppCompatTextView txtActionName;
    public MSMathSolverResultAction mActionData;
    public SolutionActionItem mAdapter;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_solving_steps, 4);
    }

    public SolutionsListItemActionBinding(View view) {
        // Five slots are mapped: 0 is the root ConstraintLayout, and 1 to 4 are the child views.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private SolutionsListItemActionBinding(View view, Object[] bindings) {
        // The base receives slots 2, 3, 1 and 4; the root in slot 0 is only used to clear its tag.
        super(null, view, (MathView) bindings[2], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        this.actionCard = (MathView) bindings[2];
        this.stepsRv = (RecyclerView) bindings[3];
        this.txtActionName = (AppCompatTextView) bindings[1];
        // invalidateAll at the end of the constructor replaces this value with 4.
        mDirtyFlags = -1;
        this.actionCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stepsRv.setTag(null);
        this.txtActionName.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside masks 5 and 6 as well, so a full rebind runs every block in executeBindings().
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean hasVar = true;
        // Variable 26 is the action data and 38 the adapter; any other id leaves state unchanged
        // and returns false.
        if (26 == variableId) {
            this.mActionData = (MSMathSolverResultAction) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(26);
            requestRebind();
        }
        else if (38 == variableId) {
            setAdapter((SolutionActionItem) variable);
        }
        else
            hasVar = false;
        return hasVar;
    }

    public final void setAdapter(SolutionActionItem Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    /**
     * Returns false for every field, so no observed field ever triggers a rebind.
     */
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a set arriving during executeBindings()
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String actionDataSolution = null;
        String actionDataActionName = null;
        MSMathSolverResultAction actionData = this.mActionData;
        SolutionActionItem adapter = this.mAdapter;

        // Mask 5 covers bit 1 (actionData) and bit 4 (full rebind); for dirty 2, only the mask-6
        // block runs.
        if ((dirtyFlags & 5) != 0) {
            if (actionData != null) {
                actionDataSolution = actionData.getSolution();
                actionDataActionName = actionData.getActionName();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionCard, "<this>");
            if (actionDataSolution != null) {
                // Double dollar signs become single ones and "</br>" is removed before rendering;
                // a null solution leaves the MathView untouched while the name text is set to
                // null.
                String s = actionDataSolution.replace("$$", "$");
                actionCard.renderMath(s.replace("</br>", ""), true);
            }
            txtActionName.setText(actionDataActionName);
        }
        // setHasFixedSize runs only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepsRv, "<this>");
            stepsRv.setHasFixedSize(true);
        }
        if ((dirtyFlags & 6) != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stepsRv, "<this>");
            // The adapter must be non-null when this block runs, since checkNotNullParameter
            // throws on null; bit 4 from invalidateAll also reaches this block.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
            stepsRv.setAdapter(adapter);
        }
    }
}
