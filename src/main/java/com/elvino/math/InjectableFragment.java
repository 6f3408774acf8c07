/*
 * A base fragment that connects itself to a Hilt-generated component. The component manager object
 * is created lazily with double-checked locking. The context wrapper is made on the first attach
 * or the first getContext, and after that getContext and the layout inflater both hand out
 * wrappers tied to this fragment. Either onAttach overload runs the injection step only once,
 * guarded by the injected flag.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvino.math.ui.splash.SplashFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class InjectableFragment extends BaseVmFragment implements GeneratedComponentOwner {
    /**
     * Set from MathUtils.isContextFixDisabled when the wrapper is made. When it is true,
     * getContext keeps returning the wrapper even after the base fragment's own context is gone.
     */
    public boolean contextReady;

    public FragmentContextWrapper componentManager;

    public final Object componentLock = new Object();

    /**
     * The field is volatile so the double-checked locking in generatedComponent publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent = null;

    public boolean injected = false;

    @Override // com.elvino.math.GeneratedComponentOwner
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is created only once and reused on later attaches, which is why
            // onAttach(Activity) checks that it still wraps the same activity.
            this.componentManager = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = MathUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentManager;
        boolean sameContext = true;
        if (wrapper != null && FragmentComponentManager.unwrapContext(wrapper) != activity) {
            sameContext = false;
        }
        // This fails when the fragment is attached to a different activity while its wrapper still
        // holds the old one.
        MathUtils.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag stops the injection step from running again when the fragment is
        // attached a second time.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Only the component and target types are checked; nothing is injected.
        SplashInjector component = (SplashInjector) generatedComponent();
        SplashFragment fragment = (SplashFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SplashInjector component = (SplashInjector) generatedComponent();
        SplashFragment fragment = (SplashFragment) this;
        component.getClass();
    }
}
