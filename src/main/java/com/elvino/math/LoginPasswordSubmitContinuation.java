/*
 * Continuation that lets LoginPasswordFragmentVM.login resume after a suspension. Resuming stores
 * the incoming result and calls login again with this continuation, which returns either the
 * suspension marker or a value boxed as a Result.
 */
package com.elvino.math;

import com.elvino.math.ui.login.login_password.LoginPasswordFragmentVM;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class LoginPasswordSubmitContinuation extends ContinuationImplBase {
    public Object result;
    public int label;
    public Object state;
    public LoadingDelegate delegate;
    public final LoginPasswordFragmentVM viewModel;

    public LoginPasswordSubmitContinuation(LoginPasswordFragmentVM loginPasswordFragmentVM, Continuation continuation) {
        super(continuation);
        this.viewModel = loginPasswordFragmentVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this continuation as being resumed, so login can
        // tell re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object objLogin = this.viewModel.login(null, null, this);
        return objLogin == CoroutineState.COROUTINE_SUSPENDED ? objLogin : Result.box_impl(objLogin);
    }
}
