/*
 * Wraps a Callable in a FutureTask and, when it finishes, hands the outcome to a target object
 * chosen by kind. For kind 0 the target is treated as a BackgroundTask, and the result is posted
 * only if the task is not yet marked invoked. For any other kind the target is treated as a
 * CompositionTask, and a TaskResult is stored on it. The target's class must match kind, or done()
 * throws a ClassCastException.
 */
package com.elvino.math;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public final class AsyncTaskFuture extends FutureTask {

    public AsyncTaskFuture(Object target, Callable callable, int kind) {
        super(callable);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void done() {
        // done() runs only after the future has completed or been cancelled, so the get() calls
        // below return at once without blocking.
        switch(this.kind){
            case 0:
            try {
                Object result = get();
                BackgroundTask task = (BackgroundTask) target;
                if (!task.taskInvoked.get()) {
                    task.postResult(result);
                }
            } catch (InterruptedException e) {
                Log.w("AsyncTask", e);
            } catch (ExecutionException e) {
                throw new RuntimeException("An error occurred while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                // A cancelled kind-0 future still posts, with null as the result, so a task not
                // yet invoked receives some result.
                BackgroundTask task = (BackgroundTask) target;
                if (!task.taskInvoked.get()) {
                    task.postResult(null);
                }
            } catch (Throwable t) {
                throw new RuntimeException("An error occurred while executing "
                        + "doInBackground()", t);
            }
            break;
            default:
            // For the other kinds, a cancelled future delivers nothing. An interrupt, or an
            // exception thrown by the callable, becomes a TaskResult carrying that exception
            // instead of being rethrown.
            if(!isCancelled()){
                try{
                    CompositionTask task = (CompositionTask) target;
                    TaskResult result = (TaskResult) get();
                    ExecutorService executor = CompositionTask.EXECUTOR;
                    task.setResult(result);
                }catch (InterruptedException|ExecutionException e) {
                    CompositionTask task = (CompositionTask) target;
                    TaskResult failure = new TaskResult(e);
                    ExecutorService executor = CompositionTask.EXECUTOR;
                    task.setResult(failure);
                }
            }
            break;
        }
    }
    public final int kind;
    public final Object target;
}
