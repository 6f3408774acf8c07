package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvino.math.ui.priority.normal.PriorityFragment;

public abstract class HiltFragmentBase2 extends z7 implements cb3 {
    public volatile px generatedComponentManager;
    public final Object componentLock;
    public dagger.hilt.android.internal.managers.a componentManager;
    public boolean componentInjected;
    public boolean injectionDone;

    public HiltFragmentBase2() {
        componentLock = new Object();
        injectionDone = false;
    }

    @Override
    public final Object a() {
        // Double-checked locking: the volatile field ensures other threads see a fully built px.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new px(this);
                }
            }
        }
        return generatedComponentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless a component context already exists. Otherwise it
        // returns the wrapping component manager.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final m79 getDefaultViewModelProviderFactory() {
        return ls8.e0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.a current = componentManager;
        // A fragment re-attached to a different activity fails this check, which is why retained
        // Hilt fragments are rejected.
        fu5.W(current == null || px.c(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The flag makes injection run once even if both onAttach overloads are called.
        if (!injectionDone) {
            injectionDone = true;
            // Requires a() to return a PriorityFragmentInjector and this to be a PriorityFragment;
            // otherwise a ClassCastException is thrown.
            PriorityFragmentInjector injector = (PriorityFragmentInjector) a();
            PriorityFragment fragment = (PriorityFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a context wrapping this fragment, so inflated views reach the
        // fragment's component.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.a(inflater, this));
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new dagger.hilt.android.internal.managers.a(context, this);
            componentInjected = fu5.Q0(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            PriorityFragmentInjector injector = (PriorityFragmentInjector) a();
            PriorityFragment fragment = (PriorityFragment) this;
            injector.getClass();
        }

    }
}
