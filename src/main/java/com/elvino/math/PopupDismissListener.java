/*
 * Forwards a popup window's dismissal to PairFactory.handleDismiss with the owner's popupState,
 * which is read at dismissal time rather than at construction.
 */
package com.elvino.math;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final OutputOptionsHolder owner;

    public PopupDismissListener(OutputOptionsHolder outputOptionsHolder) {
        this.owner = outputOptionsHolder;
    }

    @Override
    public final void onDismiss() {
        PairFactory.handleDismiss(this.owner.popupState);
    }
}
