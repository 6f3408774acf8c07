/*
 * Runnable that holds the arguments of a completed capture sequence and, when run, passes them to
 * onCaptureSequenceCompleted on the owner's callback.
 */
package com.elvino.math;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCompletedTask implements Runnable {
    public final CaptureCallbackProxy owner;
    public final CameraCaptureSession session;
    public final int sequenceId;
    public final long frameNumber;

    public CaptureSequenceCompletedTask(CaptureCallbackProxy owner, CameraCaptureSession session, int sequenceId, long frameNumber) {
        this.owner = owner;
        this.session = session;
        this.sequenceId = sequenceId;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        // The values were fixed at construction, so this call can run later with the same
        // arguments.
        this.owner.callback.onCaptureSequenceCompleted(this.session, this.sequenceId, this.frameNumber);
    }
}
