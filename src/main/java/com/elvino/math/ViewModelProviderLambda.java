package com.elvino.math;

public final class ViewModelProviderLambda extends zh4 implements x83 {
   public final int kind;
   public final androidx.activity.b activity;

   public ViewModelProviderLambda(androidx.activity.b activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      androidx.activity.b activity = this.activity;
      // kind 0 returns the activity's default factory. Any other value returns its ViewModelStore.
      switch(kind) {
      case 0:
         m79 factory = activity.getDefaultViewModelProviderFactory();
         ls8.C(factory, "defaultViewModelProviderFactory");
         return factory;
      default:
         p79 store = activity.getViewModelStore();
         ls8.C(store, "viewModelStore");
         return store;
      }
   }
}
