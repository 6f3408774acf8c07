/*
 * Property reference to a Compose State's value: get() calls getValue() on the State held as the
 * receiver.
 */
package com.elvino.math;

public final class ValuePropertyReference extends kotlin.jvm.internal.PropertyReference0Impl {
    public ValuePropertyReference(androidx.compose.runtime.State owner) {
        super(owner, androidx.compose.runtime.State.class, "value", "getValue()Ljava/lang/Object;", 0);
    }

    @Override
    public Object get() {
        return ((androidx.compose.runtime.State) this.receiver).getValue();
    }
}
