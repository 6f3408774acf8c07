/*
 * Declares the password page's views and its two bound variables. The constructor looks up the
 * views once, and bind returns the concrete implementation that tracks the dirty flags. The
 * viewModel setter is abstract so that the implementation can mark its bit and rebind; setVariable
 * writes mSignupMode directly.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.ui.login.login_password.LoginPasswordFragmentVM;

/**
 * Binding of fragment_login_password: the password field, Next, "forgot password" and the error
 * line; variables viewModel and signupMode.
 */
public abstract class FragmentLoginPasswordBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatEditText etPassword;
    public final AppCompatButton btnNext;
    public final AppCompatButton btnForgotPassword;
    public final AppCompatTextView errorText;
    public LoginPasswordFragmentVM viewModel;
    public boolean mSignupMode;

    protected FragmentLoginPasswordBinding(View root) {
        // The last argument is the number of local observable fields for which ViewDataBinding
        // reserves slots.
        super(null, root, 3);
        this.etPassword = root.findViewById(R.id.et_password);
        this.btnNext = root.findViewById(R.id.btn_next);
        this.btnForgotPassword = root.findViewById(R.id.btn_forgot_password);
        this.errorText = root.findViewById(R.id.error_text);
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentLoginPasswordBinding bind(View view) {
        return new FragmentLoginPasswordBindingImpl(view);
    }

    public abstract void setViewModel(LoginPasswordFragmentVM viewModel);
}
