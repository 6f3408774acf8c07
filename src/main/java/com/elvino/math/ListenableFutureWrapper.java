/*
 * Wraps a future so that every future operation forwards to one delegate, and adds chaining and an
 * optional fallback. wrap reuses an existing wrapper instead of nesting one, and transform
 * registers a chained future as a listener, so that future runs on the given executor once this
 * one completes.
 */
package com.elvino.math;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableFutureWrapper implements FutureCompat {
    public final FutureCompat delegate;
    /**
     * Optional; while it is null, tryFallback returns false.
     */
    public FutureFallback fallback;

    public ListenableFutureWrapper() {
        // Here the delegate is made by the factory from a task that holds this wrapper.
        this.delegate = FutureFactory.createFuture(new DeferredTask(this, 6));
    }

    public ListenableFutureWrapper(FutureCompat futureCompat) {
        // getClass throws NullPointerException on a null future, so this constructor rejects one.
        futureCompat.getClass();
        this.delegate = futureCompat;
    }

    public static ListenableFutureWrapper wrap(FutureCompat futureCompat) {
        return futureCompat instanceof ListenableFutureWrapper ? (ListenableFutureWrapper) futureCompat : new ListenableFutureWrapper(futureCompat);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    final boolean tryFallback(Throwable th) {
        FutureFallback futureFallback = this.fallback;
        if (futureFallback != null) {
            return futureFallback.handle(th);
        }
        return false;
    }

    public final ListenableFutureWrapper transform(ChainFunction chainFunction, Executor executor) {
        // The chained future is both a wrapper and a Runnable, and it is returned so further
        // transforms can chain off it.
        ChainedFuture chainedFuture = new ChainedFuture(chainFunction, this);
        addListener(chainedFuture, executor);
        return chainedFuture;
    }

    @Override
    public boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }
}
