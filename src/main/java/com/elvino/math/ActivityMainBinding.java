/*
 * Wraps the inflated activity_main view. The constructor finds the navigation host container and
 * tags the root with this binding, and inflate creates the view first and then the binding. The
 * binding hooks are empty because the layout has no variables and so never has pending work.
 */
package com.elvino.math;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of activity_main: the root that the activity shows and the container of the
 * navigation host. The layout binds no variables.
 */
public final class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    public static int initFlag;

    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(View view) {
        // No binding component and zero observed local fields.
        super(null, view, 0);
        this.navHostFragment = view.findViewById(R.id.nav_host_fragment);
        // The tag lets data binding find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the caller must place the root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, parent, attachToParent));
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
        // False tells the caller that the id is not a variable of this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
