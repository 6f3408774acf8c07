/*
 * Dialog button listener that runs one stored zero-argument callback on click, whatever button
 * index the dialog passes in.
 */
package com.elvino.math;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Function0 callback;

    public DialogClickListener(Function0 zeroArgFunction, int i) {
        this.variant = i;
        this.callback = zeroArgFunction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        Function0 callback = this.callback;
        // Every branch null-checks the callback and then invokes it. The variant changes only the
        // parameter name reported on null: 0 and 1 report okClickedCallback, 2 and 4 report
        // positiveCallback, and 3 or any other value reports negativeCallback.
        switch (i2) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$okClickedCallback");
                callback.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$okClickedCallback");
                callback.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
                callback.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$negativeCallback");
                callback.invoke();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
                callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$negativeCallback");
                callback.invoke();
                return;
        }
    }
}
