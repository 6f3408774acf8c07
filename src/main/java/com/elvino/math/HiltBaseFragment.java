/*
 * Connects a view-model/data-binding fragment to Hilt. It lazily creates its component holder,
 * wraps the host context in a Hilt fragment context wrapper, and injects members the first time
 * either onAttach overload runs. getContext and the layout inflater both go through that wrapper,
 * and the default view-model factory is built through KtUtils from the superclass factory. The
 * injected flag limits injection to once per fragment instance, even when both onAttach overloads
 * are called.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment<VM extends BaseViewModel,FragmentBinding extends androidx.databinding.ViewDataBinding> extends ViewModelBindingFragment<VM, FragmentBinding> implements GeneratedComponentOwner {
  /**
   * Volatile together with the lock gives double-checked creation, so concurrent callers of
   * generatedComponent share one holder.
   */
  public volatile FragmentComponentManager componentHolder;

  public final Object lock = new Object();

  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean isInjected;

  @Override
  public final Object generatedComponent() {
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context, this returns null unless the flag recorded by ensureComponentManager
    // is set; in that case the existing wrapper is still returned.
    if (super.getContext() == null && !isInjected) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      isInjected = MathUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper local = componentManager;
    // Attaching a second time to a different activity than the one held by the wrapper fails this
    // check.
    MathUtils.checkState(local == null
            || FragmentComponentManager.unwrapContext(local) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // inject the concrete fragment's @Inject members from the graph (CropDialogFragment has none)
      FragmentInjectors.inject(this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      FragmentInjectors.inject(this);
    }
  }
}
