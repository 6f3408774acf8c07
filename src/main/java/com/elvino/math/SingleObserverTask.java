/*
 * Runnable that, when run, subscribes itself to a single source and forwards the success or error
 * to the downstream observer. Because the object is an AtomicReference, it holds the upstream
 * disposable that onSubscribe sets. dispose clears both that reference and a separate sequential
 * disposable.
 */
package com.elvino.math;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleObserverTask extends AtomicReference implements SingleObserver, Disposable, Runnable {
    public final SingleObserver downstream;
    public final SingleSource task;
    public final SequentialDisposable cancellation;

    public SingleObserverTask(SingleSource singleSource, SingleObserver singleObserver) {
        this.downstream = singleObserver;
        this.task = singleSource;
        this.cancellation = new SequentialDisposable();
    }

    @Override
    public final void dispose() {
        // Disposes the stored upstream first and then the extra cancellation holder, so both are
        // released together.
        DisposableHelper.dispose(this);
        this.cancellation.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }

    @Override
    public final void run() {
        // Subscription happens only when run is called, so whatever executes this runnable decides
        // the thread on which the source is subscribed.
        this.task.subscribe(this);
    }
}
