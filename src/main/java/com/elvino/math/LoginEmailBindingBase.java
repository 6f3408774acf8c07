/*
 * Base binding for the email login layout. It holds the text view, the input field and that
 * field's layout wrapper, all passed in by a subclass, plus the view model the subclass binds.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.ui.login.login_email.LoginEmailFragmentVM;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginEmailBindingBase extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView appCompatTextView;

    public final TextInputEditText textInputEditText;

    public final TextInputLayout textInputLayout;
    public LoginEmailFragmentVM viewModel;

    public LoginEmailBindingBase(Object obj, View view, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        // 3 is the count of local observable fields that ViewDataBinding sets aside for the
        // subclass to track.
        super(obj, view, 3);
        this.appCompatTextView = appCompatTextView;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
    }
}
