/*
 * Property accessor that also exposes a setter. The setter field is created once per instance from
 * CursorColumns.s0 over a DeviceInfoSupplier bound to this object. b invokes it on each call and
 * casts the result to SetterImpl.
 */
package com.elvino.math;

public final class SetterProperty extends PropertyAccessor implements SetterAccessor {

    public final dz6 setter = CursorColumns.s0(new DeviceInfoSupplier(this, 25));

    public SetterProperty(PropertyContainer container, jm6 descriptor) {
        super(container, descriptor);
        ls8.F(container, "container");
        ls8.F(descriptor, "descriptor");
    }

    public SetterProperty(PropertyContainer container, String name, String signature, Object obj) {
        super(container, name, signature, obj);
        ls8.F(container, "container");
        ls8.F(name, "name");
        ls8.F(signature, "signature");
    }

    @Override
    public final ComboListener b() {
        // A result that is not a SetterImpl makes the cast throw ClassCastException.
        Object value = this.setter.invoke();
        ls8.C(value, "_setter()");
        return (SetterImpl) value;
    }
}
