package com.elvino.math;

import kotlin.Unit;

public final class PropertySetterCall extends CallableBase implements FlowBuilderFn {
    public final PropertySetterImpl2 property;

    public PropertySetterCall(PropertySetterImpl2 propertySetterImpl2) {
        super();
        Intrinsics.checkNotNullParameter(propertySetterImpl2, "property");
        this.property = propertySetterImpl2;
    }

    @Override
    public final PropertyBase getReference() {
        return this.property;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The setter delegate is resolved on every invoke. It must be non-null and a SetterImpl,
        // as the property's getSetter reads it, or the check or the cast throws.
        Object setter = this.property.setterDelegate.invoke();
        Intrinsics.checkNotNullExpressionValue(setter, "_setter()");
        ((SetterImpl) setter).call(obj, obj2, obj3);
        // Always returns Unit, whatever the setter did.
        return Unit.INSTANCE;
    }
}
