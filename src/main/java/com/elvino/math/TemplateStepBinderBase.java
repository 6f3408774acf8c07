package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.elvino.math.data.model.utils.math.MSTemplateStep;
import com.factor.bouncy.BouncyRecyclerView;

/**
 * The steps screen's binding (fragment_solution_steps): the back caret, the steps list in its
 * scroll container, the title and the toolbar, and the template shown (variable 27).
 */
public abstract class TemplateStepBinderBase extends ViewDataBinding {
    /** ic_back: the caret that goes back. */
    public final AppCompatImageView backButton;
    public final NestedScrollView stepsContainer;
    public final BouncyRecyclerView stepsList;
    public final AppCompatTextView titleView;
    public final View toolbar;
    /** Null until set; read by the title binding. */
    public MSTemplateStep templateStep;

    public TemplateStepBinderBase(Object component, View root, AppCompatImageView icBack, NestedScrollView stepsContainer,
                                  BouncyRecyclerView stepsList, AppCompatTextView titleView, View toolbar) {
        super(component, root, 0);
        this.backButton = icBack;
        this.stepsContainer = stepsContainer;
        this.stepsList = stepsList;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract boolean onFieldChange(int fieldIndex, int fieldId, Object object);

    public MSTemplateStep getMathSolverStep() {
        return templateStep;
    }

    /** The template the screen shows (its name becomes the title). */
    public void setMathSolverStep(MSTemplateStep step) {
        setVariable(27, step);
    }
}
