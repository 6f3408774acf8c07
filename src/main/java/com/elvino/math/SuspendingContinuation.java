/*
 * Continuation for UserSyncManager.fetchTokenWithRetry. Each resume stores the result in L$0, sets
 * the top bit of label and calls that method again with itself. A suspended marker passes through;
 * any other outcome is wrapped with Result.box_impl.
 */
package com.elvino.math;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImplBase {
    public long J$0;
    public double L$3;
    public int I$0;
    public int I$1;
    public Object L$0;
    public int label;
    public UserSyncManager L$1;
    public SyncPayload L$2;
    public final UserSyncManager this$0;

    public SuspendingContinuation(UserSyncManager userSyncManager, Continuation continuation) {
        super(continuation);
        this.this$0 = userSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchTokenWithRetry = UserSyncManager.fetchTokenWithRetry(this.this$0, this);
        // Returns COROUTINE_SUSPENDED unchanged so the caller also stays suspended.
        return objFetchTokenWithRetry == CoroutineStates.COROUTINE_SUSPENDED ? objFetchTokenWithRetry : Result.box_impl(objFetchTokenWithRetry);
    }
}
