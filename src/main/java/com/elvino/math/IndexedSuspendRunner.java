/*
 * Wraps a DispatcherContext with a fixed index and, on run, awaits PairFactory.awaitIndexed with
 * that index and the wrapped context.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IndexedSuspendRunner implements DispatcherContext {
    public final int index;
    public final DispatcherContext source;

    public IndexedSuspendRunner(DispatcherContext dispatcherContext, int i) {
        this.index = i;
        this.source = dispatcherContext;
    }

    @Override
    public final Object run(ContinuationHandler continuationHandler, Continuation continuation) {
        // Indices 0..28 are passed through; any other value is handled as 29.
        int index = this.index >= 0 && this.index <= 28 ? this.index : 29;
        Object objAwaitIndexed = PairFactory.awaitIndexed(continuationHandler, index, this.source, continuation);
        // The suspension marker is passed through so the caller suspends; any other result is
        // replaced by Unit.
        return objAwaitIndexed == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitIndexed : Unit.INSTANCE;
    }
}
