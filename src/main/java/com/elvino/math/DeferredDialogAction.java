/*
 * Runnable that does one of two deferred jobs chosen by kind: notifying a dialog fragment's
 * dismiss listener, or flushing a fragment manager's pending transactions.
 */
package com.elvino.math;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DeferredDialogAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredDialogAction(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            // Kind 0 requires target to be a DialogFragment with a dismiss listener set.
            case 0: {
                DialogFragment dialogFragment = (DialogFragment)this.target;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            // Any other kind casts target to FragmentManager and runs its pending actions.
            default: {
                ((FragmentManager)this.target).execPendingActions(true);
            }
        }
    }
}
