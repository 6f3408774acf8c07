package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of fragment_login_main (the login sheet): the nested navigation host of the login flow
 * and the two option buttons under it. The layout binds the sheet's view model.
 */
public abstract class FragmentLoginMainBinding extends androidx.databinding.ViewDataBinding {
    public final FragmentContainerView loginNavHost;
    public final AppCompatButton firstOptionButton;
    public final AppCompatButton secondOptionButton;
    public LoginViewModel mViewModel;

    protected FragmentLoginMainBinding(View root) {
        super(null, root, 1);
        this.loginNavHost = root.findViewById(R.id.login_nav_host);
        this.firstOptionButton = root.findViewById(R.id.first_option_button);
        this.secondOptionButton = root.findViewById(R.id.second_option_button);
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentLoginMainBinding bind(View view) {
        return new FragmentLoginMainBindingImpl(view);
    }
}
