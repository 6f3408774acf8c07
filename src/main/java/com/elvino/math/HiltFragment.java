/*
 * Supplies a Hilt fragment base that builds its component lazily, wraps the attached context and
 * runs injection only once. Both onAttach overloads set up the wrapper before injecting.
 * getContext and the layout inflater hand out wrapped contexts instead of the raw host context.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import com.elvino.math.ui.premium.PremiumServiceFragment;

public abstract class HiltFragment<VM extends BaseViewModel> extends BaseViewModelFragment<VM> implements GeneratedComponentOwner {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean hasContextWrapper;

    public FragmentContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets the fast path skip the lock, and
        // the second check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasContextWrapper is set; otherwise it creates the
        // wrapper on demand and returns it.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = contextWrapper;
        // A repeated attach must unwrap to the same activity as the existing wrapper, or
        // checkState rejects it with the retained-fragment message.
        MathUtils.checkState(wrapper == null || FragmentComponentManager.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapped around this fragment, so the views it
        // inflates get that wrapped context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built once, from the attached context, and hasContextWrapper is recorded
        // from that same context at that time.
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(c, this);
            hasContextWrapper = MathUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before the component is fetched, so the two onAttach paths and any
        // repeated attaches fetch it at most once.
        if (!injected) {
            injected = true;
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            PremiumServiceFragment fragment = (PremiumServiceFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
