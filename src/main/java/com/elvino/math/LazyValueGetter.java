package com.elvino.math;

public final class LazyValueGetter extends ArityFunction implements ZeroArgFunction {
   public final LazyValueHolder holder;

   public LazyValueGetter(LazyValueHolder holder) {
      super(0);
      this.holder = holder;
   }

   /**
    * Throws IllegalArgumentException until holder.value is set. After that, the holder and its
    * value go to callbacks.source.
    */
   @Override
   public final Object invoke() {
      LazyValueHolder owner = this.holder;
      CallbackPair callbacks = owner.callbacks;
      Object value = owner.value;
      if (value != null) {
         return callbacks.source.invoke(owner, value);
      } else {
         throw new IllegalArgumentException("Value should be initialized".toString());
      }
   }
}
