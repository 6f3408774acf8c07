package com.elvino.math;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ZeroArgFunction callback;

    public DialogClickListener(ZeroArgFunction zeroArgFunction, int i) {
        this.variant = i;
        this.callback = zeroArgFunction;
    }

    /**
     * Every branch null-checks the callback and then invokes it. The variant changes only the
     * parameter name used in the null-check message.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        ZeroArgFunction callback = this.callback;
        switch (i2) {
            case 0:
                PropertyReference[] propertyReferenceArr = DialogProperties.properties;
                Intrinsics.checkNotNullParameter(callback, "$okClickedCallback");
                callback.invoke();
                return;
            case 1:
                int i3 = BaseFragment4.requestCode;
                Intrinsics.checkNotNullParameter(callback, "$okClickedCallback");
                callback.invoke();
                return;
            case 2:
                int i4 = BaseFragment4.requestCode;
                Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
                callback.invoke();
                return;
            case 3:
                int i5 = BaseFragment4.requestCode;
                Intrinsics.checkNotNullParameter(callback, "$negativeCallback");
                callback.invoke();
                return;
            case 4:
                int i6 = BaseDialogFragment.requestCode;
                Intrinsics.checkNotNullParameter(callback, "$positiveCallback");
                callback.invoke();
                return;
            // Variant 5 and any other unlisted value, including negative ones, land here as the
            // negative callback.
            default:
                int i7 = BaseDialogFragment.requestCode;
                Intrinsics.checkNotNullParameter(callback, "$negativeCallback");
                callback.invoke();
                return;
        }
    }
}
