/*
 * Looks up the layout's two buttons by id and tags the root view with this binding. The layout has
 * no variables, so the binding hooks below do nothing.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Binding of email_confirmation_fragment: "send again" and the button that goes back to entering
 * another e-mail. The layout binds no variables.
 */
public final class EmailConfirmationFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton btnResend;
    public final AppCompatButton btnNext;

    public EmailConfirmationFragmentBinding(View root) {
        // No binding component is passed, and there are no observable fields, so the local field
        // count is 0.
        super(null, root, 0);
        this.btnResend = root.findViewById(R.id.btn_resend);
        this.btnNext = root.findViewById(R.id.btn_next);
        // Stored under R.id.dataBinding, the key the data binding library reads to find the
        // binding of a root view.
        root.setTag(R.id.dataBinding, this);
    }

    public static EmailConfirmationFragmentBinding bind(View view) {
        return new EmailConfirmationFragmentBinding(view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // There are no variables to set, so every id is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
