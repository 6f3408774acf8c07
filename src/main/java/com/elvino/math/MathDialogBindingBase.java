package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.katexview.MathView;

/**
 * The math dialog's binding: the solve button, the close icon, the formula (MathView) on its
 * background with its anchor and divider, and the LaTeX shown (variable 24).
 */
public abstract class MathDialogBindingBase extends androidx.databinding.ViewDataBinding {
    public final View btnSolve;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatImageView icClose;
    public final View latexBg;
    public final MathView mathView;
    public final View mathViewAnchor;
    /** Null until set; the binding renders it in mathView. */
    public String latex;

    public MathDialogBindingBase(Object bindingComponent, View root, View btnSolve, ConstraintLayout rootLayout, View divider,
                                 AppCompatImageView icClose, View latexBg, MathView mathView, View mathViewAnchor) {
        super(bindingComponent, root, 0);
        this.btnSolve = btnSolve;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.icClose = icClose;
        this.latexBg = latexBg;
        this.mathView = mathView;
        this.mathViewAnchor = mathViewAnchor;
    }
}
