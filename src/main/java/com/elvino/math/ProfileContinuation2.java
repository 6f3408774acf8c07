/*
 * Continuation for ProfileFragmentVM.syncSettings. It stores the resumed value and reenters
 * syncSettings with itself so that the view model continues from label. A suspension marker passes
 * through unchanged, and any other result is wrapped with Result.box_impl.
 */
package com.elvino.math;

import com.elvino.math.ui.profile.ProfileFragmentVM;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ProfileContinuation2 extends ContinuationImplBase {
    public int label;
    public Object result;
    public final ProfileFragmentVM viewModel;

    public ProfileContinuation2(ProfileFragmentVM viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= 0x80000000;
        Object syncResult = this.viewModel.syncSettings(this);
        return syncResult == CoroutineSingletons.COROUTINE_SUSPENDED ? syncResult : Result.box_impl(syncResult);
    }
}
