/*
 * Immutable UI state for a task-estimation screen with value equality. Title and description are
 * required, while the timer, pop-up config and priority callback may be null. equals, hashCode and
 * toString all cover the same seven fields, so states built from equal parts compare equal and
 * hash alike.
 */
package com.elvino.math;

import com.elvino.math.ui.pop_up.PopUpConfig;

public final class TaskEstimationState {
    public final TextData title;
    public final TextData description;
    public final TimerState activeTimer;
    public final PopUpConfig popUpConfig;
    public final VisibilityState phase;
    public final ZeroArgFunction onPriorityClick;
    public final boolean showPrimeLabel;

    public TaskEstimationState(TextData title, TextData description, TimerState activeTimer, PopUpConfig popUpConfig, VisibilityState phase, ZeroArgFunction onPriorityClick, boolean showPrimeLabel) {
        // A null title or description throws here, before any field is set, which is why hashCode
        // can call them without checks.
        CheckUtils.checkParameterNotNull(title, "title");
        CheckUtils.checkParameterNotNull(description, "description");
        this.title = title;
        this.description = description;
        this.activeTimer = activeTimer;
        this.popUpConfig = popUpConfig;
        this.phase = phase;
        this.onPriorityClick = onPriorityClick;
        this.showPrimeLabel = showPrimeLabel;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskEstimationState)) {
            return false;
        }
        TaskEstimationState other = (TaskEstimationState) o;
        TextData otherTitle = other.title;
        if (!CheckUtils.areEqual(this.title, otherTitle)) {
            return false;
        }
        if (!CheckUtils.areEqual(this.description, other.description)) {
            return false;
        }
        if (!CheckUtils.areEqual(this.activeTimer, other.activeTimer)) {
            return false;
        }
        if (!CheckUtils.areEqual(this.popUpConfig, other.popUpConfig)) {
            return false;
        }
        // Phase is compared by reference rather than through areEqual.
        if (this.phase != other.phase) {
            return false;
        }
        // The callback takes part in equality, so states that differ only in the callback object
        // compare unequal.
        if (!CheckUtils.areEqual(this.onPriorityClick, other.onPriorityClick)) {
            return false;
        }
        return this.showPrimeLabel == other.showPrimeLabel;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain: each step adds the next field's hash, or 0 for a null
        // optional field, and multiplies by 31. The boolean adds 1 or 0 at the end with no final
        // multiply, e.g. all hashes 0 and the flag true give 1.
        int titleHash = this.title.hashCode() * 31;
        int descriptionHash = (this.description.hashCode() + titleHash) * 31;
        TimerState timer = this.activeTimer;
        int timerHash = (descriptionHash + (timer == null ? 0 : timer.hashCode())) * 31;
        PopUpConfig popUp = this.popUpConfig;
        int popUpHash = (timerHash + (popUp == null ? 0 : popUp.hashCode())) * 31;
        // Phase is hashed without a null check, so hashing needs a non-null phase.
        int phaseHash = (this.phase.hashCode() + popUpHash) * 31;
        ZeroArgFunction priority = this.onPriorityClick;
        int priorityHash = (phaseHash + (priority != null ? priority.hashCode() : 0)) * 31;
        int primeLabel = this.showPrimeLabel ? 1 : 0;
        return priorityHash + (primeLabel != 0 ? 1 : primeLabel);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order.
        StringBuilder sb = new StringBuilder("TaskEstimationUIState(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", activeTimer=");
        sb.append(this.activeTimer);
        sb.append(", popUpConfig=");
        sb.append(this.popUpConfig);
        sb.append(", phase=");
        sb.append(this.phase);
        sb.append(", onPriorityClick=");
        sb.append(this.onPriorityClick);
        sb.append(", showPrimeLabel=");
        sb.append(this.showPrimeLabel);
        sb.append(")");
        return sb.toString();
    }
}
