/*
 * Gives a ComponentActivity's default ViewModel factory or its ViewModelStore, chosen by kind.
 */
package com.elvino.math;

public final class ViewModelProviderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final androidx.activity.ComponentActivity activity;

   public ViewModelProviderLambda(androidx.activity.ComponentActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      androidx.activity.ComponentActivity activity = this.activity;
      // Kind 0 gives the factory, and any other value gives the store.
      switch(kind) {
      case 0:
         androidx.lifecycle.ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
         // Fails fast if the activity returns null.
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
         return factory;
      default:
         androidx.lifecycle.ViewModelStore store = activity.getViewModelStore();
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
         return store;
      }
   }
}
