/*
 * A zero-argument Kotlin function that reads a holder's stored value and passes the holder and
 * that value to the source function of the holder's callbacks.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValueGetter extends Lambda implements Function0 {
   public final LazyValueHolder holder;

   public LazyValueGetter(LazyValueHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      LazyValueHolder owner = this.holder;
      CallbackPair callbacks = owner.callbacks;
      Object value = owner.value;
      // An unset value throws IllegalArgumentException instead of reaching the callback.
      if (value != null) {
         return callbacks.source.invoke(owner, value);
      } else {
         throw new IllegalArgumentException("Value should be initialized".toString());
      }
   }
}
