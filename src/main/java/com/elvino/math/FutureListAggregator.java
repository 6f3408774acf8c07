/*
 * Combines a snapshot of the configured futures into one FutureList per request and bounds it with
 * a timeout. enqueue schedules a TimeoutTask to run after timeoutMillis (5000 ms), registers a
 * CancelTask over the set to run when the request's completion fires, if the request has one, and
 * attaches a TimeoutCallback that holds the scheduled timeout.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FutureListAggregator implements ImageProcessor2 {
  public final List futures;
  public final ScheduledExecutorService scheduler;
  public final Executor executor;
  public final long timeoutMillis;
  public final boolean failFast;

  public FutureListAggregator(ArrayList futures, ScheduledExecutorService scheduler, Executor executor) {
    super();
    this.futures = futures;
    this.scheduler = scheduler;
    this.executor = executor;
    this.timeoutMillis = 5000L;
    this.failFast = false;
  }

  @Override
  public final String enqueue(final CaptureRequest request) {
    // Copying the list means later changes to the shared futures list do not affect the set built
    // for this request.
    final List list = new ArrayList(this.futures);
    final FutureList set = new FutureList(list, false, DirectExecutors.directExecutor());
    final TimeoutTask limiter =
      new TimeoutTask(
        this.executor,
        set,
        request,
        this.timeoutMillis);
    final ScheduledFuture schedule =
      this.scheduler.schedule(
        limiter, this.timeoutMillis, TimeUnit.MILLISECONDS);
    final CancelTask cancel = new CancelTask(set, 1);
    final ListenableResult completion = request.completion;
    if (completion != null) {
      completion.addListener(cancel, this.executor);
    }
    CoroutineUtils.addCallback(set, new TimeoutCallback(this.failFast, request, schedule, 2), this.executor);
    // Returns the same label for every request, whatever the futures produce.
    return "surfaceList";
  }
}
