package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvino.math.ui.premium.PremiumServiceFragment;

public abstract class HiltFragment<VM extends BaseViewModel> extends BaseVmFragment2<VM> implements GeneratedComponentOwner {
    public volatile HiltComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean hasContextWrapper;

    public dagger.hilt.android.internal.managers.a contextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the volatile field makes the new manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new HiltComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless hasContextWrapper was set from isContextFixDisabled.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return SharedHelpers.viewModelFactoryFor(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.a wrapper = contextWrapper;
        // Attaching again to a different activity fails this check.
        AnalyticsLogger.checkState(wrapper == null || HiltComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.a(inflater, this));
    }

    public final void initContextWrapper() {
        // Created on the first attach; later attaches reuse it.
        if (contextWrapper == null) {
            Context c = super.getContext();
            contextWrapper = new dagger.hilt.android.internal.managers.a(c, this);
            hasContextWrapper = AnalyticsLogger.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Both onAttach overloads call this; the flag keeps injection to one pass.
        if (!injected) {
            injected = true;
            PremiumFragmentInjector injector = (PremiumFragmentInjector)generatedComponent();
            PremiumServiceFragment fragment = (PremiumServiceFragment)this;
            RemoteConfigSource remoteConfig = (RemoteConfigSource)((FragmentComponentImpl)injector).singletonComponent.remoteConfigSource.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
