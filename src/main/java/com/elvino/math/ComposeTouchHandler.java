/*
 * Single-argument callback bound to a view-holder layout, with its mode set by the caller's int.
 * Mode 0 forwards a MotionEvent to the layout and returns whether it was handled. Any other mode
 * takes a layout-node owner and, when that owner is an AndroidComposeView, queues a
 * RemoveViewsAction on it; it then clears the layout's children at once.
 */
package com.elvino.math;

import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;

public final class ComposeTouchHandler extends LambdaBase implements a93 {
    public final int mode;

    public ComposeTouchHandler(ViewFactoryHolderLayout holder, int i) {
        super(1);
        this.mode = i;
        this.composeView = holder;
    }

    public final ViewHolderLayout composeView;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ViewHolderLayout viewGroup = this.composeView;
        switch (i) {
            case 0:
                MotionEvent event = (MotionEvent) obj;
                int actionMasked = event.getActionMasked();
                // Touch actions go to the touch dispatcher, everything else is a generic motion event
                if (actionMasked != 0 && actionMasked != 1 && actionMasked != 2 && actionMasked != 3 && actionMasked != 4 && actionMasked != 5 && actionMasked != 6) {
                    return Boolean.valueOf(viewGroup.dispatchGenericMotionEvent(event));
                }
                return Boolean.valueOf(viewGroup.dispatchTouchEvent(event));
            default:
                LayoutNodeOwner owner = (LayoutNodeOwner) obj;
                AndroidComposeView androidComposeView = null;
                if (owner instanceof AndroidComposeView) {
                    androidComposeView = (AndroidComposeView) owner;
                }
                if (androidComposeView != null) {
                    RemoveViewsAction action = new RemoveViewsAction(0, androidComposeView, viewGroup);
                    ActionQueue actionQueue = androidComposeView.e1;
                    // The contains check stops an equal action from being queued twice when this
                    // runs more than once for the same view.
                    if (!actionQueue.contains(action)) {
                        actionQueue.add(action);
                    }
                }
                // The children are removed right away even when the owner is not an
                // AndroidComposeView and nothing was queued.
                viewGroup.removeAllViewsInLayout();
                return Unit.INSTANCE;
        }
    }
}
