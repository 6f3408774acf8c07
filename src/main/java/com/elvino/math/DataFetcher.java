package com.elvino.math;

import kotlin.coroutines.Continuation;

public interface DataFetcher {
    DispatcherContext getData();

    /**
     * Takes a Continuation, so the call may suspend before it completes.
     */
    Object fetch(SuspendFunction2 suspendFunction2, Continuation continuation);
}
