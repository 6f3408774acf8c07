package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvino.math.ui.onboarding.StartOnboardingFragment;

public abstract class HiltFragment2 extends BaseFragment4 implements GeneratedComponentOwner {
    public dagger.hilt.android.internal.managers.a componentManager;
    public boolean contextInitialized;
    public volatile px generatedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is created.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new px(this);
                }
            }
        }
        return this.generatedComponentManager.a();
    }

    @Override
    public final Context getContext() {
        // Before the fragment is attached and before initComponentManager has run, there is no
        // context to return, so null is returned, as for a detached fragment.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final m79 getDefaultViewModelProviderFactory() {
        return Checks.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.a aVar = this.componentManager;
        // Fails when the fragment is attached again with a different activity, as happens with a
        // retained fragment.
        AnalyticsLogger.checkState(aVar == null || px.c(aVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.a(onGetLayoutInflater, this));
    }

    /**
     * Built on the first attach only. contextInitialized records whether the base context passes
     * isHiltContext.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.a(super.getContext(), this);
            this.contextInitialized = AnalyticsLogger.isHiltContext(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so attaching through both onAttach overloads injects only
            // once.
            this.injected = true;
            EmptyMarker5 component = (EmptyMarker5) generatedComponent();
            // This cast assumes the instance is a StartOnboardingFragment. Any other subclass
            // throws ClassCastException here.
            StartOnboardingFragment fragment = (StartOnboardingFragment) this;
            StartOnboardingDependency dependency = (StartOnboardingDependency) ((FragmentComponentImpl) component).singletonComponent.dependencyProvider.get();
        }
    }
}
