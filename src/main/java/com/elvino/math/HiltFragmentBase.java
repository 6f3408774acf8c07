/*
 * Fragment base that sets up Hilt injection. A FragmentComponentManager is created lazily under
 * double-checked locking. The fragment's context is wrapped in a FragmentContextWrapper, and
 * getContext and onGetLayoutInflater hand that wrapper out. Both onAttach overloads run
 * ensureComponentManager and then injectFragment, which fetches the component and fills in the
 * view model factory and the settings repository. Injection casts this to
 * NotificationPermissionFragment, so it only works for that subclass.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvino.math.ui.permissions.NotificationPermissionFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentBase extends BaseFragment4 implements GeneratedComponentOwner {
    public ViewComponentManager.FragmentContextWrapper fragmentComponentManager;
    public boolean componentContextReady;
    /**
     * volatile makes the fully built manager visible to other threads under the double-checked
     * locking in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock after the first creation; the inner check stops two
        // racing threads from both creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned unless
        // componentContextReady has been set.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureComponentManager();
        return this.fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentComponentManager;
        // A wrapper built for an earlier context that does not unwrap to this activity fails the
        // state check, because the wrapper stays tied to its first context.
        if (contextWrapper != null && FragmentComponentManager.unwrapContext(contextWrapper) != activity) {
            z = false;
        }
        MathUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the Hilt context wrapper so views inflated by this fragment
        // see the component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentManager() {
        // The wrapper and the componentContextReady flag are set once, on the first call that
        // finds no wrapper.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextReady = MathUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The injected flag makes injection run only once, even though both onAttach overloads
        // call this method.
        if (!this.injected) {
            this.injected = true;
            PermissionFragmentInjector injector = (PermissionFragmentInjector) generatedComponent();
            NotificationPermissionFragment notificationPermissionFragment = (NotificationPermissionFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
            notificationPermissionFragment.viewModelFactory = fragmentComponent.viewModelFactory();
            // The settings repository comes from the singleton component's provider rather than
            // from the fragment component.
            notificationPermissionFragment.settingsRepository = (UserPreferences) fragmentComponent.singletonComponent.userPreferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }
}
