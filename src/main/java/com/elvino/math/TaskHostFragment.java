/*
 * Node that keeps at most one running TaskHandle. restartTask obtains a handle through
 * DatabaseQueryRunner into a KeyHolder; when taskEnabled is set, it stops the old handle and
 * starts the new one. cancelTask stops the current handle and forgets it.
 */
package com.elvino.math;

public final class TaskHostFragment extends NodeBase implements ContextNode, ObserverNode {

    public TaskHandle activeTask;
    public boolean taskEnabled;

    @Override
    public final void restartTask() {
        KeyHolder ref = new KeyHolder();
        DatabaseQueryRunner.run(this, new DelayedScannerCallback(0, ref, this));
        TaskHandle task = (TaskHandle) ref.value;
        // While taskEnabled is false, the fetched handle is dropped unstarted and activeTask is
        // left unchanged.
        if (this.taskEnabled) {
            TaskHandle current = this.activeTask;
            if (current != null) {
                current.stop();
            }
            if (task != null) {
                task.start();
            } else {
                task = null;
            }
            this.activeTask = task;
        }
    }

    @Override
    public final void cancelTask() {
        TaskHandle task = this.activeTask;
        if (task != null) {
            task.stop();
        }
        this.activeTask = null;
    }

}
