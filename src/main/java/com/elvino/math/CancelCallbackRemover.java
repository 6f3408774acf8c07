/*
 * When the dialog is cancelled, removes every still-queued posting of the stored Runnable from the
 * stored Handler; a callback that has already run is unaffected.
 */
package com.elvino.math;

import android.content.DialogInterface;
import android.os.Handler;

public final class CancelCallbackRemover implements DialogInterface.OnCancelListener {

    public final Handler handler;
    public final Runnable callback;

    public CancelCallbackRemover(Handler handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.handler.removeCallbacks(this.callback);
    }

}
