/*
 * Immutable holder that pairs an Android DragEvent with a DropTargetInfo, both set once in the
 * constructor.
 */
package com.elvino.math;

import android.view.DragEvent;

public final class DragEventPayload {
    public final DragEvent event;

    public final DropTargetInfo target;
    public DragEventPayload(DragEvent dragEvent, DropTargetInfo targetInfo) {
        this.event = dragEvent;
        this.target = targetInfo;
    }
}
