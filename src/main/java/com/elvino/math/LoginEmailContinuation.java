/*
 * Continuation that keeps the resumed result, a label and a pending LoadingState between
 * suspensions of LoginEmailFragmentVM.login, and resumes by calling login again with itself.
 */
package com.elvino.math;

import com.elvino.math.ui.login.login_email.LoginEmailFragmentVM;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class LoginEmailContinuation extends ContinuationImplBase {
   public Object result;
   public int label;
   public final LoginEmailFragmentVM viewModel;
   public LoadingState pendingState;

   public LoginEmailContinuation(LoginEmailFragmentVM viewModel, Continuation continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      result = this.viewModel.login(null, this);
      // The suspension marker is returned as is; any other value is boxed in a Result.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Result.box_impl(result);
   }
}
