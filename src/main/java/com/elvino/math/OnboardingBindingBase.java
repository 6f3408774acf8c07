package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binding of an onboarding page layout: keeps its continue button (btn_continue); the other views
 * are found but not kept.
 */
public abstract class OnboardingBindingBase extends androidx.databinding.a {
    public final AppCompatTextView btnContinue;

    public OnboardingBindingBase(Object bindingComponent, View root, AppCompatTextView btnContinue) {
        super(0, root, bindingComponent);
        this.btnContinue = btnContinue;
    }
}
