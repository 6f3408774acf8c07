/*
 * Connects the login-email layout to a view model only once both a lifecycle owner and the view
 * model are present. setLifecycleOwner and invalidateAll request a rebind, and executeBindings
 * then registers two observers a single time. Each observer recomputes the error line from both
 * LiveData values, so a change to either one keeps visibility and text in step.
 */
package com.elvino.math.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import com.elvino.math.LoginEmailBindingBase;
import com.elvino.math.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_login_email: the e-mail field (the base's textInputEditText), the Next
 * button and the error line. The view model's isErrorShown shows the error line with errorMessage.
 */
public final class FragmentLoginEmailBinding extends LoginEmailBindingBase {
    public final TextInputEditText emailInput;
    public final AppCompatButton btnNext;
    private boolean observing;

    public FragmentLoginEmailBinding(View root) {
        super(null, root, (AppCompatTextView) root.findViewById(R.id.error_text),
                (TextInputEditText) root.findViewById(R.id.email_input),
                (TextInputLayout) root.findViewById(R.id.email_input_layout));
        // The same view as the base class's textInputEditText, exposed under this class's own
        // name.
        this.emailInput = textInputEditText;
        this.btnNext = root.findViewById(R.id.btn_next);
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentLoginEmailBinding bind(View view) {
        return new FragmentLoginEmailBinding(view);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until observation starts, so a rebind counts as pending while the owner or
        // the view model is still missing.
        return !observing && getLifecycleOwner() != null && viewModel != null;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Starts following the view model once both it and the lifecycle owner are set. */
    @Override
    protected void executeBindings() {
        LifecycleOwner owner = getLifecycleOwner();
        if (observing || owner == null || viewModel == null) {
            return;
        }
        // Set before observing so later rebinds add no duplicate observers; an owner or view model
        // assigned after this point is not picked up.
        observing = true;
        viewModel.isErrorShown().observe(owner, value -> showError());
        viewModel.getErrorMessage().observe(owner, value -> showError());
    }

    private void showError() {
        // A null isErrorShown counts as false. With isErrorShown true but a null message, the line
        // is still hidden and its text cleared.
        boolean shown = Boolean.TRUE.equals(viewModel.isErrorShown().getValue()) && viewModel.getErrorMessage().getValue() != null;
        appCompatTextView.setVisibility(shown ? View.VISIBLE : View.GONE);
        appCompatTextView.setText(shown ? viewModel.getErrorMessage().getValue() : null);
    }
}
