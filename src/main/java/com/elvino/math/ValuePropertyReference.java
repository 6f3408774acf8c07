package com.elvino.math;

/**
 * Exposes the "value" property of an AnimatedColor as a readable reference.
 */
public final class ValuePropertyReference extends PropertyReferenceBase {
    public ValuePropertyReference(ValueOwner owner) {
        super(owner, AnimatedColor.class, "value", "getValue()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get() {
        // The receiver must be an AnimatedColor, or this cast throws ClassCastException.
        return ((AnimatedColor) this.receiver).getValue();
    }
}
