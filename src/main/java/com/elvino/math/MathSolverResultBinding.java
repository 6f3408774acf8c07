/*
 * Data-binding base class for one solver result. It holds a container, a caret image, a KaTeX
 * MathView and a bouncy recycler view for inner steps, along with the bound result and the adapter
 * set through setViewModel.
 */
package com.elvino.math;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvino.katexview.MathView;
import com.elvino.math.data.model.utils.math.MSMathSolverResult;
import com.factor.bouncy.BouncyRecyclerView;

public abstract class MathSolverResultBinding extends androidx.databinding.ViewDataBinding {
    public final View contentView;
    public final FrameLayout container;
    public final AppCompatImageView caretView;
    public final MathView mathView;
    public final BouncyRecyclerView recyclerView;
    public MSMathSolverResult mathSolverResult;
    public SolutionsListAdapter viewModel;
    public final View rootView;

    public MathSolverResultBinding(Object component, View root, View rootView, View vBackground, AppCompatImageView caretView, BouncyRecyclerView rvInnerSteps, FrameLayout container, MathView mathView) {
        // The 0 is the local field count handed to ViewDataBinding, so no observable fields are
        // tracked here.
        super(component, root, 0);
        this.rootView = rootView;
        // The view passed in as vBackground is exposed as contentView.
        this.contentView = vBackground;
        this.caretView = caretView;
        this.recyclerView = rvInnerSteps;
        this.container = container;
        this.mathView = mathView;
    }

    public abstract void setViewModel(SolutionsListAdapter viewModel);
}
