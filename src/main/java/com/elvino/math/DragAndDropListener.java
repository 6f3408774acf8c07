/*
 * Receives the platform drag events for a view. Each event is wrapped with the shared
 * pendingEvents set in a DragEventPayload, and its action code is mapped to a numeric event type.
 * Both go to scrollHelper.handleEvent, and its boolean becomes the listener's return value.
 */
package com.elvino.math;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener$modifier$1;

public final class DragAndDropListener implements View.OnDragListener {
    public final DragAndDropTargetNode scrollHelper = new DragAndDropTargetNode();
    public final DragTargetSet pendingEvents = new DragTargetSet(0);
    public final DragAndDropModifierOnDragListener$modifier$1 modifierListener = new DragAndDropModifierOnDragListener$modifier$1(this);

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        int action;
        DragEventPayload payload = new DragEventPayload(event, this.pendingEvents);
        // Translate the platform drag action into the node's event type
        switch (event.getAction()) {
            case 1: {
                action = 1;
                break;
            }
            case 2: {
                action = 3;
                break;
            }
            case 3: {
                action = 6;
                break;
            }
            case 4: {
                // ACTION_DRAG_ENDED (4) empties the shared pendingEvents set before the event is
                // dispatched as type 7.
                this.pendingEvents.clear();
                action = 7;
                break;
            }
            case 5: {
                action = 2;
                break;
            }
            case 6: {
                action = 4;
                break;
            }
            // Unrecognised action codes are still dispatched, as type 0.
            default: {
                action = 0;
                break;
            }
        }
        return this.scrollHelper.handleEvent(payload, action);
    }
}
