/*
 * Gives fragments Hilt dependency injection by wrapping the host context on attach, building the
 * fragment component lazily and then injecting fields. generatedComponent creates the
 * FragmentComponentManager once under double-checked locking. inject reads values from that
 * component, so onAttach must run initializeComponentContext before inject. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment, so lookups made through them
 * reach the component. The default view model factory is also passed through KtUtils.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elvino.math.ui.ai_chat.ai_tutorial.AIChatTutorialFragment;

public abstract class BaseHiltFragment<VB extends androidx.databinding.ViewDataBinding> extends BindingFragment<VB> implements GeneratedComponentOwner {

    /**
     * Volatile so the unlocked null test in generatedComponent sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject so a second attach, through either onAttach overload, does not inject again.
     */
    public boolean injected = false;

    /**
     * Read once when the wrapper is first built; when true, getContext skips its detached null
     * check and returns the wrapper.
     */
    public boolean getContextFixDisabled;

    /**
     * Null until the first attach; after that it keeps wrapping the first context seen.
     */
    public FragmentContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once, so a later attach reuses the old wrapper;
        // onAttach(Activity) checks that the activity has not changed.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.getContextFixDisabled = MathUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            // Only AIChatTutorialFragment gets a field here, taken from the singleton component's
            // userPreferencesProvider; other subclasses get nothing from this method.
            if (this instanceof AIChatTutorialFragment) {
                ((AIChatTutorialFragment) this).settings = (UserPreferences) ((FragmentComponentImpl) injector).singletonComponent.userPreferencesProvider.get();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach because the wrapper is still null; fails when a retained
        // fragment is reattached to a different activity.
        MathUtils.checkState(contextWrapper == null || FragmentComponentManager.unwrapContext(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a fragment-wrapped context, so views inflated with it resolve
        // through this fragment's component.
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix flag is set; in every other case it returns
        // the wrapper, creating it if needed.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
