/*
 * Dismiss listener that forwards a dismissal to the held object's onDismiss. It passes that
 * object's own mDialog rather than the dialog it received, and does nothing while mDialog is null.
 */
package com.elvino.math;

import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.f fragment;

    public DismissListenerAdapter(androidx.fragment.app.f dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        androidx.fragment.app.f dialogFragment = this.fragment;
        if (dialogFragment.mDialog != null) {
            dialogFragment.onDismiss(dialogFragment.mDialog);
        }
    }
}
