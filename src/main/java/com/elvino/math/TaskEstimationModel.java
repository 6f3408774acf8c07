/*
 * Value holder that pairs a task state with two timers, one for waiting on a lock and one for
 * solving. activeTimer returns the lock timer only in the WAITING_FOR_LOCK state and the solve
 * timer in every other state. HIDDEN is a shared instance in the HIDDEN state whose timers are
 * built from zero values. equals, hashCode and toString all cover the same three fields.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class TaskEstimationModel {
    public static final TaskEstimationModel HIDDEN = new TaskEstimationModel(TaskState.HIDDEN, new Timer(0, 0, "", 0L), new Timer(0, 0, "", 0L));
    public final TaskState state;
    public final Timer lockTimer;
    public final Timer solveTimer;

    public TaskEstimationModel(TaskState state, Timer lockTimer, Timer solveTimer) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(lockTimer, "lockTimer");
        Intrinsics.checkNotNullParameter(solveTimer, "solveTimer");
        this.state = state;
        this.lockTimer = lockTimer;
        this.solveTimer = solveTimer;
    }

    public final Timer activeTimer() {
        return (this.state == TaskState.WAITING_FOR_LOCK) ? this.lockTimer : this.solveTimer;
    }

    @Override
    public final boolean equals(Object o) {
        Timer otherTimer;
        if (this == o) {
            return true;
        } else if (!(o instanceof TaskEstimationModel)) {
            return false;
        } else {
            TaskEstimationModel other = (TaskEstimationModel)o;
            TaskState otherState = other.state;
            if (this.state != otherState) {
                return false;
            } else {
                otherTimer = other.lockTimer;
                // areEqual is null-safe and otherwise delegates to Timer.equals.
                if (!Intrinsics.areEqual(this.lockTimer, otherTimer)) {
                    return false;
                } else {
                    otherTimer = other.solveTimer;
                    return Intrinsics.areEqual(this.solveTimer, otherTimer);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (state * 31 + lockTimer) * 31 + solveTimer from the field hash codes. Because
        // it uses the same three fields as equals, equal models always hash alike.
        int result = (this.state.hashCode() * 31 + this.lockTimer.hashCode()) * 31;
        return result + this.solveTimer.hashCode();
    }

    @Override
    public final String toString() {
        return "TaskEstimationModel(state=" + this.state + ", lockTimer=" + this.lockTimer + ", solveTimer=" + this.solveTimer + ")";
    }
}
