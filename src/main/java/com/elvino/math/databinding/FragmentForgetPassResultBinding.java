/*
 * Shows one string, the email, in a single text view. setEmail and invalidateAll mark the binding
 * dirty and request a rebind. executeBindings then clears the flag and writes the stored email
 * into emailText.
 */
package com.elvino.math.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.R;

/** Binding of fragment_forget_pass_result: variable email, shown as the address the reset went to. */
public final class FragmentForgetPassResultBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatTextView emailText;
    private String email;
    private boolean dirty;

    public FragmentForgetPassResultBinding(View root) {
        super(null, root, 0);
        this.emailText = root.findViewById(R.id.email);
        // Tags the root view with this binding so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentForgetPassResultBinding bind(View view) {
        return new FragmentForgetPassResultBinding(view);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        dirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The generic setter accepts no variable, so callers must use setEmail.
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        emailText.setText(email);
    }
}
