/*
 * Handles completion of a Play Core request task and resumes a waiter with the final outcome. On
 * success, if the waiter is not cancelled, the result is read as a ConfirmationResult. If
 * skipDialog is set, the waiter resumes through an already-completed task; otherwise a wrapper
 * activity shows the confirmation intent, and a TaskCompletionSource handed to its result receiver
 * decides when the waiter resumes. Failure resumes the waiter with an error result.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.Result;
import kotlin.ResultKt;

public final class PlayCoreTaskListener implements OnCompleteListener {
    public final CancellableWaiter task;
    public final PlayDialogLauncher activityHolder;

    public PlayCoreTaskListener(CancellableWaiterImpl cancellableWaiter, PlayDialogLauncher launcher) {
        this.task = cancellableWaiter;
        this.activityHolder = launcher;
    }

    @Override
    public final void onComplete(Task task) {
        CancellableFontContinuation.checkParameterNotNull(task, "task");
        boolean successful = task.isSuccessful();
        CancellableWaiter waiter = this.task;
        // A cancelled waiter also takes the failure branch, and is resumed with the task's
        // exception even when the task succeeded.
        if (successful && !waiter.isCancelled()) {
            PlayRequestResult requestResult = (PlayRequestResult) task.getResult();
            PlayDialogLauncher launcher = this.activityHolder;
            ConnectionState connectionState = launcher.connection;
            // getClass dereferences connection, so a null connection throws before any activity is
            // started.
            connectionState.getClass();
            ConfirmationResult confirmation = (ConfirmationResult) requestResult;
            Task result;
            if (confirmation.skipDialog) {
                // With no dialog needed, an already-completed null task is used so the same
                // ResumeListener path runs.
                result = Tasks.forResult(null);
            } else {
                Activity activity = launcher.activity;
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", confirmation.confirmationIntent);
                // Copies the current decor view's system UI visibility flags into the intent under
                // "window_flags".
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                // source is handed to the receiver, whose Handler comes from
                // connectionState.secondary; the waiter resumes only once source's task completes.
                intent.putExtra("result_receiver", new DialogResultReceiver((Handler) connectionState.secondary, source));
                activity.startActivity(intent);
                result = source.getTask();
            }
            result.addOnCompleteListener(new ResumeListener(waiter));
        } else {
            Result.Companion companion = Result.Companion;
            Exception exception = task.getException();
            // A task without an exception gets a plain Exception instead, so the failure result
            // always holds a throwable.
            waiter.resumeWith(Result.constructor_impl(Result.box_impl(Result.constructor_impl(ResultKt.createFailure(exception == null ? new Exception() : exception)))));
        }
    }
}
