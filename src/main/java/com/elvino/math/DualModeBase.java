/*
 * Mode 1 binds CoroutineDispatcherBase.INSTANCE with VARIANT_22; any other value binds PRIMARY
 * with VARIANT_21.
 */
package com.elvino.math;

public final class DualModeBase extends ModeBinding {
    public DualModeBase(int i) {
        super(i != 1 ? DefaultModes.PRIMARY : CoroutineDispatcherBase.INSTANCE, i != 1 ? SwitchFunction.VARIANT_21 : SwitchFunction.VARIANT_22);
    }
}
