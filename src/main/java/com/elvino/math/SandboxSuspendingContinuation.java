/*
 * Continuation that stores the resumed result and re-enters SandboxVM.execute with itself. A
 * suspended marker is returned as is; any other outcome is wrapped with Result.box_impl.
 */
package com.elvino.math;

import com.elvino.math.ui.sandbox.SandboxVM;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SandboxSuspendingContinuation extends ContinuationImplBase {
    public int label;
    public SandboxPayload payload;
    public Object result;
    public final SandboxVM viewModel;

    public SandboxSuspendingContinuation(SandboxVM viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering execute, keeping the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // On resumption execute receives null as its first argument.
        Object outcome = this.viewModel.execute(null, this);
        if (outcome == CoroutineStates.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box_impl(outcome);
    }
}
