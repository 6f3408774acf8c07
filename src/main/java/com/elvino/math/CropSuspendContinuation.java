/*
 * Continuation that resumes CropVM.recognizeText. invokeSuspend stores the resumed value in
 * result, then calls recognizeText again with this object as its continuation and null as its
 * first argument.
 */
package com.elvino.math;

import com.elvino.math.ui.crop.CropVM;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class CropSuspendContinuation extends ContinuationImplBase {
    public int label;
    public LoadingState owner;
    public Object result;
    public final CropVM viewModel;

    public CropSuspendContinuation(CropVM viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering recognizeText with this same object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.recognizeText(null, this);
        // COROUTINE_SUSPENDED passes through unchanged, and any other outcome is wrapped with
        // Result.box_impl.
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            return Result.box_impl(outcome);
        }
    }
}
