package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.elvino.math.ui.ai_chat.ai_tutorial.AIChatTutorialFragment;

public abstract class BaseHiltFragment<VB extends androidx.databinding.a> extends BindingFragment<VB> implements GeneratedComponentOwner {

    public volatile px componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public boolean getContextFixDisabled;

    public dagger.hilt.android.internal.managers.a contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile publishes the finished manager to other threads, and
        // the lock ensures only one px is ever built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new px(this);
                }
            }
        }
        return this.componentManager.component();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the context from the first attach.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new dagger.hilt.android.internal.managers.a(context, this);
            this.getContextFixDisabled = AnalyticsLogger.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!this.injected) {
            this.injected = true;
            ComponentInjector injector = (ComponentInjector) generatedComponent();
            ((AIChatTutorialFragment) this).settings = (UserPreferences) ((FragmentComponentImpl) injector).singletonComponent.userPreferencesProvider.get();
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
        dagger.hilt.android.internal.managers.a contextWrapper = this.contextWrapper;
        // Fails if attached again to a different activity while the wrapper from the first attach
        // is still held.
        AnalyticsLogger.checkState(contextWrapper == null || px.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so they resolve through the same component as
        // the fragment.
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.a(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Reports no context while detached unless the fix flag is disabled.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ls8.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
