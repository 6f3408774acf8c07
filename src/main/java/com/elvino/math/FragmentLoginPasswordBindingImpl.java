/*
 * Keeps the password page's views in step with its two variables. Each setter sets a dirty bit
 * under this instance's lock and schedules a rebind, and executeBindings reads and clears the bits
 * in one locked step. The forgot-password button follows the signup flag whenever bit 8 is set.
 * LiveData observers drive the error line; they are registered once, after both the view model and
 * the lifecycle owner exist.
 */
package com.elvino.math;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.elvino.math.ui.login.login_password.LoginPasswordFragmentVM;

/**
 * The generated side of {@link FragmentLoginPasswordBinding}. Bits: 4 the view model (BR 45), 8
 * signupMode (BR 33). The error line shows the view model's errorMessageRes while isError holds;
 * "forgot password" is offered only when logging in.
 */
public final class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding {
    /**
     * 12 is bits 4 and 8 together, so the first executeBindings applies both variables.
     */
    public long mDirtyFlags = 12L;
    /**
     * Keeps later rebinds from adding a second pair of observers.
     */
    private boolean observing;

    public FragmentLoginPasswordBindingImpl(View root) {
        super(root);
    }

    @Override
    public void setViewModel(LoginPasswordFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Rebinding after the owner arrives lets executeBindings start the observers when the view
        // model was set first.
        requestRebind();
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 12L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 45) {
            setViewModel((LoginPasswordFragmentVM) value);
            return true;
        }
        if (variableId == 33) {
            mSignupMode = (Boolean) value;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & 8L) != 0) {
            btnForgotPassword.setVisibility(mSignupMode ? View.GONE : View.VISIBLE);
        }
        LifecycleOwner owner = getLifecycleOwner();
        if (!observing && owner != null && viewModel != null) {
            observing = true;
            // Both observers call showError, which reads both current values, so a change to
            // either one refreshes the line.
            viewModel.isError().observe(owner, value -> showError());
            viewModel.getErrorMessageRes().observe(owner, value -> showError());
        }
    }

    private void showError() {
        Integer message = viewModel.getErrorMessageRes().getValue();
        // For example, isError true with a null errorMessageRes hides the line and clears its
        // text.
        boolean shown = Boolean.TRUE.equals(viewModel.isError().getValue()) && message != null;
        errorText.setVisibility(shown ? View.VISIBLE : View.GONE);
        errorText.setText(shown ? getRoot().getContext().getString(message) : null);
    }
}
