/*
 * Coroutine block that finishes the task and then dismisses the create-task dialog. invoke uses
 * create to build a fresh copy that carries the same task handle and dialog with the new
 * continuation, then runs invokeSuspend on it at once. invokeSuspend rethrows a failed result
 * before doing anything else and returns Unit without suspending.
 */
package com.elvino.math;

import com.elvino.math.ui.create_new_task.CreateNewTaskDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DismissCreateTaskAction extends SuspendBlock implements TwoArgFunction {
    public final TaskHandle taskState;
    public final CreateNewTaskDialog dialog;

    public DismissCreateTaskAction(TaskHandle taskHandle, Continuation continuation, CreateNewTaskDialog createNewTaskDialog) {
        super(2, continuation);
        this.taskState = taskHandle;
        this.dialog = createNewTaskDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DismissCreateTaskAction(this.taskState, continuation, this.dialog);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DismissCreateTaskAction) create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UiUtils.finishTask(this.taskState);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
