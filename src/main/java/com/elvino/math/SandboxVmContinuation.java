/*
 * Holds the suspended state of SandboxVM.updateLoadingState between resumptions. When resumed, it
 * stores the incoming result, marks label and calls the method again with itself, so the method
 * can continue from the saved state.
 */
package com.elvino.math;

import com.elvino.math.ui.sandbox.SandboxVM;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SandboxVmContinuation extends ContinuationImplBase {

    public LoadingState loadingState;

    public int label;
    public final SandboxVM viewModel;

    public Object result;

    public SandboxVmContinuation(SandboxVM sandboxVM, Continuation continuation) {
        super(continuation);
        this.viewModel = sandboxVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label lets updateLoadingState tell a resumption apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.updateLoadingState(null, this);
        // If the call suspends again, the suspension marker is passed up unchanged; otherwise the
        // value is wrapped as a Result.
        if (outcome == jn1.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
