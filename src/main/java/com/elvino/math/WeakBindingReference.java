/*
 * Weakly holds a data binding, which is enqueued on the given queue after collection, while
 * strongly holding the target its listener is attached to.
 */
package com.elvino.math;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakBindingReference extends WeakReference {
   public Object target;
   public final int localId;
   public final BindingListener listener;

   public WeakBindingReference(androidx.databinding.ViewDataBinding binding, int localId, BindingListener listener, ReferenceQueue queue) {
      super(binding, queue);
      this.localId = localId;
      this.listener = listener;
   }

   /**
    * Detaches the listener from a non-null target and clears it; returns true only in that case,
    * so a second call returns false.
    */
   public final boolean unbind() {
      Object target = this.target;
      boolean unbound;
      if (target != null) {
         this.listener.detach(target);
         unbound = true;
      } else {
         unbound = false;
      }

      this.target = null;
      return unbound;
   }
}
