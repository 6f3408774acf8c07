/*
 * Coroutine continuation that resumes AuthRepository.updateProfile. On resume it stores the
 * result, marks the label and re-enters updateProfile with itself. It returns either the
 * suspension marker or the outcome wrapped as a Kotlin Result.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ChatSessionContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final AuthRepository owner;

   public ChatSessionContinuation(AuthRepository owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumption to the re-entered state machine.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.updateProfile(null, null, this);
      return outcome == SuspensionState.COROUTINE_SUSPENDED ? outcome : boxResult(outcome);
   }

   private static Object boxResult(Object value) {
      try {
         return Result.class.getMethod("box-impl", Object.class).invoke(null, value);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
