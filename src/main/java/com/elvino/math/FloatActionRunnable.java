/*
 * A task that hands its stored float to the target when run, choosing the callback by mode: 0
 * calls onPrimaryValue, 1 calls onSecondaryValue, and any other value calls onDefaultValue.
 */
package com.elvino.math;

public final class FloatActionRunnable implements Task2 {
    public final int mode;
    public final FloatReceiver target;
    public final float value;

    public FloatActionRunnable(FloatReceiver target, float value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.mode;
        float f = this.value;
        FloatReceiver receiver = this.target;
        switch (i) {
            case 0:
                receiver.onPrimaryValue(f);
                return;
            case 1:
                receiver.onSecondaryValue(f);
                return;
            default:
                receiver.onDefaultValue(f);
                return;
        }
    }
}
