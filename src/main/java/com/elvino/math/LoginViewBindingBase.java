package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The login variants binding: the ripple button, the Facebook and Google sign-in buttons and the
 * policy and terms links.
 */
public abstract class LoginViewBindingBase extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView rippleButton;
    public final AppCompatTextView btnLoginFb;
    public final AppCompatTextView btnLoginGoogle;
    public final AppCompatTextView policy;
    public final AppCompatTextView terms;

    public LoginViewBindingBase(Object bindingComponent, View root, AppCompatTextView rippleButton, AppCompatTextView btnLoginFb,
                                AppCompatTextView btnLoginGoogle, AppCompatTextView policy, AppCompatTextView terms) {
        super(bindingComponent, root, 0);
        this.rippleButton = rippleButton;
        this.btnLoginFb = btnLoginFb;
        this.btnLoginGoogle = btnLoginGoogle;
        this.policy = policy;
        this.terms = terms;
    }
}
