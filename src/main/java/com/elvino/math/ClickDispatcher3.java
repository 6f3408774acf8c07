/*
 * Routes a click to one of two actions chosen by a fixed type code. Code 0 runs the owner's
 * callback. Any other code hands the clicked view and the owner's details value to
 * ViewActions.handle.
 */
package com.elvino.math;

import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int type;
    public final ActionOwner target;

    public ClickDispatcher3(ActionOwner target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ActionOwner target = this.target;
        switch (this.type) {
            case 0: {
                Callback callback = target.callback;
                // A missing callback makes the click do nothing.
                if (callback != null) {
                    callback.invoke();
                }

                return;
            }
            default: {
                ViewActions.handle(view, target.details.value);
                return;
            }
        }
    }
}
