/*
 * Gives a fragment Hilt dependency injection by lazily creating one FragmentComponentManager,
 * wrapping the fragment's context in a FragmentContextWrapper and injecting on first attach.
 * getContext and both onAttach overloads go through initComponentManager, so the wrapper exists
 * before it is returned or injection runs. injectIfNeeded casts this to StartOnboardingFragment,
 * so a subclass of any other type fails there with ClassCastException.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elvino.math.ui.onboarding.StartOnboardingFragment;

public abstract class HiltFragment2 extends BaseFragment4 implements GeneratedComponentOwner {
    public FragmentContextWrapper componentManager;
    public boolean contextInitialized;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock keeps two threads from each building one.
        if (this.generatedComponentManager == null) {
            synchronized (this.lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach while contextInitialized is false; once it is true, the
        // wrapper is handed out even when the fragment has no context.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper aVar = this.componentManager;
        // Attaching again to a different activity fails this check, because the existing wrapper
        // still holds the first one.
        MathUtils.checkState(aVar == null || FragmentComponentManager.unwrapContext(aVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Clones the inflater with a wrapped context, so views inflated by this fragment can reach
        // its Hilt component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = MathUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component is fetched, so a repeated attach never injects
            // twice.
            this.injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            StartOnboardingFragment fragment = (StartOnboardingFragment) this;
            UserPreferences dependency = (UserPreferences) component.singletonComponent.userPreferencesProvider.get();
        }
    }
}
