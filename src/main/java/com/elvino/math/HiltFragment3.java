/*
 * Hilt-style base for a fragment that builds its component lazily, wraps its context and injects
 * dependencies once. Either onAttach overload first creates the context wrapper, then injects;
 * getContext returns that wrapper instead of the host context. generatedComponent creates the
 * component manager with double-checked locking on componentLock. inject casts this to
 * SubscriptionsFragment, so attaching any other subclass throws ClassCastException, and it fills
 * that fragment's settings from the app component.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elvino.math.ui.subscription.regular.SubscriptionsFragment;

public abstract class HiltFragment3 extends BaseFragment implements GeneratedComponentOwner {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject; this flag limits injection to one run.
     */
    public boolean injected = false;
    public FragmentContextWrapper componentManager;
    public boolean contextInjected;

    public HiltFragment3() {
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and contextInjected is false. Otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Passes on the first attach, when no wrapper exists, or when the activity matches the
        // context inside the existing wrapper.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity;
        MathUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper context, so views inflated for this fragment see the
        // fragment's component context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentManager() {
        // Built once; later attaches reuse the same wrapper.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // getContext reads this value when the fragment has no host context.
            this.contextInjected = MathUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) this.generatedComponent();
            SubscriptionsFragment subscriptionsFragment = (SubscriptionsFragment) this;
            AppComponent appComponent = component.appComponent;
            subscriptionsFragment.settings = (UserPreferences) appComponent.userPreferences.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }
}
