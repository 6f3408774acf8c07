/*
 * Continuation that resumes TicketRepositoryImpl2.syncTickets. It stores the result, sets the
 * label's sign bit and re-enters syncTickets with itself, then returns the suspension marker
 * unchanged or the outcome boxed as a Result.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final TicketRepositoryImpl2 owner;

   public StateMachineContinuation(TicketRepositoryImpl2 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = TicketRepositoryImpl2.syncTickets(this.owner, this);
      return outcome == SuspensionState.COROUTINE_SUSPENDED ? outcome : Result.box_impl(outcome);
   }
}
