/*
 * Hilt plumbing for a fragment. It lazily builds one FragmentComponentManager and wraps the
 * attached context in a FragmentContextWrapper, which getContext returns and which cloned layout
 * inflaters use. Each attach callback first builds the wrapper, then injects; injectionDone keeps
 * later attaches from injecting again. Before attach, getContext returns null because
 * componentInjected is still false.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elvino.math.ui.priority.normal.PriorityFragment;

public abstract class HiltFragmentBase2 extends BaseDiscountFragment implements GeneratedComponentOwner {
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    public FragmentContextWrapper componentManager;
    public boolean componentInjected;
    public boolean injectionDone;

    public HiltFragmentBase2() {
        componentLock = new Object();
        injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field ensures other threads see a fully built manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After the fragment detaches, the old wrapper is still returned when componentInjected is
        // true. initComponentManager does nothing then, because the wrapper already exists.
        if (super.getContext() == null && !componentInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper current = componentManager;
        // A repeat attach must come from the same activity the existing wrapper was built around;
        // a different one fails this check with the message shown.
        MathUtils.checkState(current == null || FragmentComponentManager.unwrapContext(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not compare against the previous context.
        initComponentManager();
        inject();
    }

    private void inject() {
        // Guarded so that repeated attaches run injection only once per instance.
        if (!injectionDone) {
            injectionDone = true;
            // Requires this to be a PriorityFragment; otherwise a ClassCastException is thrown.
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            PriorityFragment fragment = (PriorityFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt context wrapper rather than the plain
        // context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentManager() {
        // Built once from the context present at the first call; later calls keep that wrapper.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            componentInjected = MathUtils.isContextFixDisabled(super.getContext());
        }
    }
}
