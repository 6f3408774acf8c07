/*
 * Binds the login page that lists the sign-in methods. The constructor finds the email row and the
 * four provider containers once, and it tags the root so the binding can be recovered from the
 * view. bind wraps a view that is already inflated; it does not inflate one. The layout has no
 * variables, so the hooks are empty, nothing is ever pending, and setVariable refuses every id.
 */
package com.elvino.math;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Binding of fragment_login_variants (the first page of the login flow): one row per sign-in
 * method. The layout binds no variables.
 */
public final class FragmentLoginVariantsBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout rlEmail;
    public final FrameLayout flGoogle;
    public final FrameLayout flMicrosoft;
    public final FrameLayout flApple;
    public final FrameLayout flFacebook;

    public FragmentLoginVariantsBinding(View root) {
        super(null, root, 0);
        this.rlEmail = root.findViewById(R.id.rl_email);
        this.flGoogle = root.findViewById(R.id.fl_google);
        this.flMicrosoft = root.findViewById(R.id.fl_microsoft);
        this.flApple = root.findViewById(R.id.fl_apple);
        this.flFacebook = root.findViewById(R.id.fl_facebook);
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentLoginVariantsBinding bind(View view) {
        return new FragmentLoginVariantsBinding(view);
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
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
