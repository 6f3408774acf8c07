/*
 * Routes a view click to one of several actions chosen by kind, casting the untyped slots target,
 * arg1 and arg2 to whatever that kind expects. Kinds 1 to 3 format the value of an EventResult and
 * send it to a UiEventListener inside a new event. Kind 0 forwards the click to another listener
 * and then cancels a bottom sheet. Any other kind clears a pending flag. The casts run on every
 * click, so building the listener with objects of the wrong type for its kind fails only when the
 * view is clicked.
 */
package com.elvino.math;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * Takes arg2 first and kind last; it fills the same four fields as the other constructor, so
     * only the order of the arguments differs.
     */
    public ClickActionListener(Object arg2, Object target, Object arg1, int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.target = target;
        this.arg1 = arg1;
    }

    /**
     * Takes kind first; callers must pass the objects in the order that the chosen kind casts them
     * in onClick.
     */
    public ClickActionListener(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The forwarded listener receives arg1 as its view, not the view that was clicked, and
            // the sheet is cancelled only after that call returns.
            case 0:
                ((View.OnClickListener) this.target).onClick((View) this.arg1);
                ((BottomSheetDialog) this.arg2).cancel();
                return;
            case 1: {
                UiEventListener eventListener = (UiEventListener) this.target;
                EventResult eventResult = (EventResult) this.arg1;
                FieldEvent event = (FieldEvent) this.arg2;
                eventListener.onEvent(new ItemSelectedEvent(event, ReflectionHelper.format(eventResult.value)));
                return;
            }
            case 2: {
                UiEventListener eventListener2 = (UiEventListener) this.target;
                EventResult eventResult2 = (EventResult) this.arg1;
                ItemState itemState = (ItemState) this.arg2;
                eventListener2.onEvent(new ItemChangedEvent(itemState, ReflectionHelper.format(eventResult2.value)));
                return;
            }
            case 3: {
                UiEventListener eventListener3 = (UiEventListener) this.target;
                EventResult eventResult3 = (EventResult) this.arg1;
                eventListener3.onEvent(new ChatAnalyticsEvent(0, ReflectionHelper.format(eventResult3.value)));
                return;
            }
            default: {
                PendingClick pendingClick = (PendingClick) this.arg2;
                // The flag is cleared whether or not a handler is present, so only the first click
                // after something sets pending can post the action.
                if (pendingClick.pending) {
                    if (pendingClick.handler != null) {
                        ((androidx.recyclerview.widget.n) this.target).itemView.post(new RecyclerPostAction(this));
                    }
                    pendingClick.pending = false;
                }
                return;
            }
        }
    }
}
