package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Base fragment that builds its component lazily and injects the dependency on first attach.
 */
public abstract class HiltBaseFragment<VM extends BaseViewModel,FragmentBinding extends androidx.databinding.a> extends ViewModelBindingFragment<VM, FragmentBinding> implements GeneratedComponentOwner {
  public volatile FragmentComponentHolder componentHolder;

  public final Object lock = new Object();

  public boolean injected = false;
  public dagger.hilt.android.internal.managers.a componentManager;
  public boolean isInjected;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field lets other threads see the holder once it is
    // assigned.
    if (componentHolder == null) {
      synchronized (lock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentHolder(this);
        }
      }
    }
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no base context and isInjected false, this returns null and does not build
    // componentManager.
    if (super.getContext() == null && !isInjected) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return Checks.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Created only once. isInjected is read from the context present at that moment.
   */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new dagger.hilt.android.internal.managers.a(context, this);
      isInjected = MathUtils.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.a local = componentManager;
    // Fails if a later attach comes from a different activity than the one componentManager was
    // built with.
    MathUtils.checkState(local == null
            || FragmentComponentHolder.findActivity(local) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    // The injected flag makes injection run once, even when both onAttach overloads are called.
    if (!injected) {
      injected = true;
      // inject the concrete fragment's dependency from the component
      FragmentInjectorComponent component = (FragmentInjectorComponent) generatedComponent();
      ((InjectableFragment) this).dependency = ((FragmentComponentImpl) component).provideDependency();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater returned is a clone, so the inflater from super is left unchanged.
    return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.a(localInflater, this));
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      FragmentInjectorComponent component = (FragmentInjectorComponent) generatedComponent();
      ((InjectableFragment) this).dependency = ((FragmentComponentImpl) component).provideDependency();
    }
  }
}
