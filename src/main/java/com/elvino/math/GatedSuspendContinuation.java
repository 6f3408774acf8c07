/*
 * Resumption state for a suspended CollectableFlow.collect call. It keeps the step label, the
 * current emission and the last resumed result between suspensions.
 */
package com.elvino.math;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GatedSuspendContinuation extends ContinuationImpl {
   public int label;

   public Emission emission;

   public Object result;

   public final CollectableFlow flow;

   public GatedSuspendContinuation(CollectableFlow flowctx, Continuation completion) {
      super(completion);
      this.flow = flowctx;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed result, sets the sign bit of label, then re-enters collect with this
      // continuation.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.collect(null, this);
   }
}
