package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The onboarding offer screen's binding: of its views only the continue button is kept as a
 * field; the layout binds no variables.
 */
public abstract class OnboardingBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView btnContinue;

    public OnboardingBindingBase(Object bindingComponent, View root, AppCompatTextView btnContinue) {
        super(bindingComponent, root, 0);
        this.btnContinue = btnContinue;
    }
}
