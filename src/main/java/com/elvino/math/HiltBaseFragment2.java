/*
 * Base fragment that supplies Hilt wiring: it builds a FragmentComponentManager lazily, returns a
 * component-aware context wrapper from getContext, and injects members once on the first attach.
 * Both onAttach overloads create the wrapper first and then inject. Injection casts this to
 * LoginMainDialogFragment and sets its analytics use case and preferences from the app component,
 * so a subclass of any other type fails with ClassCastException on attach.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elvino.math.ui.login.LoginMainDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment2<VM extends BaseViewModel, FragmentBinding extends androidx.databinding.ViewDataBinding>
      extends BaseVmBindingFragment<VM, FragmentBinding>
      implements GeneratedComponentOwner {

   public ViewComponentManager.FragmentContextWrapper hiltManager;
   public boolean contextAttached;
   /**
    * volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   /**
    * Guards injectMembers so the fields are set once, even though both onAttach overloads call it.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (componentManager == null) {
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null before attach, when there is no super context and contextAttached is false,
      // instead of wrapping a null context.
      if (super.getContext() == null && !contextAttached) return null;
      ensureContextManager();
      return hiltManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return KtUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Fails once a wrapper exists if onAttach comes again with a different activity.
      MathUtils.checkState(hiltManager == null || FragmentComponentManager.unwrapContext(hiltManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      ensureContextManager();
      injectMembers();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapper tied to this fragment's component.
      return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void ensureContextManager() {
      if (hiltManager == null) {
         hiltManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // contextAttached stores the result of isContextFixDisabled, and getContext reads it to
         // decide whether to return the wrapper when the super context is null.
         contextAttached = MathUtils.isContextFixDisabled(super.getContext());
      }
   }

   public final void injectMembers() {
      if (!injected) {
         injected = true;
         // Goes through generatedComponent, so the manager is created here if nothing has created
         // it yet.
         FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
         LoginMainDialogFragment fragment = (LoginMainDialogFragment) this;
         AppComponent component = fragmentComponent.appComponent;
         fragment.loginFlowAnalyticsUseCase = (MarkerInterface) component.loginFlowAnalyticsUseCase.get();
         fragment.settings = (UserPreferences) component.userPreferences.get();
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      ensureContextManager();
      injectMembers();
   }
}
