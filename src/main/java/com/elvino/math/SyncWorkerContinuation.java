/*
 * Holds the suspended state of ChatSyncWorker.syncChats. When resumed, it stores the result, sets
 * the sign bit of labelState, and calls syncChats again with itself, so that call can continue
 * from its saved label.
 */
package com.elvino.math;

import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker;

import kotlin.coroutines.Continuation;

public final class SyncWorkerContinuation extends ContinuationImplBase {
    public int labelState;
    public final ChatSyncWorker worker;
    public Object result;

    public SyncWorkerContinuation(ChatSyncWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, while the lower bits keep the saved label.
        this.labelState |= Integer.MIN_VALUE;
        return this.worker.syncChats(this);
    }
}
