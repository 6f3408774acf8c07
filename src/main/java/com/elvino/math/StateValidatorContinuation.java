/*
 * Continuation for StateValidator.process that keeps the resumed result, a label, a saved value
 * and a pending validator between suspensions.
 */
package com.elvino.math;

import kotlin.coroutines.Continuation;

public final class StateValidatorContinuation extends ContinuationImplBase {
   public Object savedValue;
   public Object result;
   public int label;
   public final StateValidator owner;
   public StateValidator pendingState;

   public StateValidatorContinuation(StateValidator owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Whatever process returns, suspension marker included, is passed back as is.
      return this.owner.process(null, this);
   }
}
