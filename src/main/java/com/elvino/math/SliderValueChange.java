/*
 * Callback that takes a position and a velocity, writes both into the owner's slider model and
 * copies the position into a shared float holder.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SliderValueChange extends Lambda implements Function2 {
    public final SliderHandle owner;
    public final FloatHolder state;

    public SliderValueChange(SliderHandle owner, FloatHolder state) {
        super(2);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive boxed as any Number; for example (0.4, 1.2) sets the position to
        // 0.4, the velocity to 1.2 and state.value to 0.4.
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        SliderModel model = this.owner.model;
        model.position.setValue(floatValue);
        model.velocity.setFloatValue(floatValue2);
        this.state.value = floatValue;
        return Unit.INSTANCE;
    }
}
