/*
 * Function reference bound to a BaseDialogFragment: id 0 dismisses the fragment and returns Unit,
 * id 1 returns its required parent fragment.
 */
package com.elvino.math;

import kotlin.Unit;

public final class DelegateFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
   public final int switchId;

   public DelegateFunction(Object target, int id) {
      // The method name and JVM signature passed to the base class follow the id, so for ids 0 and
      // 1 they describe the same method that invoke calls.
      super(
         0,
         target,
         BaseDialogFragment.class,
         id != 1 ? "dismiss" : "requireParentFragment",
         id != 1 ? "dismiss()V" : "requireParentFragment()Landroidx/fragment/app/Fragment;",
         0
      );
      this.switchId = id;
   }

   @Override
   public final Object invoke() {
      switch (this.switchId) {
         case 0:
            ((BaseDialogFragment)this.receiver).dismiss();
            return Unit.INSTANCE;
         default:
            return ((BaseDialogFragment)this.receiver).requireParentFragment();
      }
   }
}
