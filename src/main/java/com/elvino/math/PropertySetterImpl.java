/*
 * A property whose setter accessor comes from a LazyValue. Both constructors build that value with
 * CursorColumns.lazy over a DeviceInfoSupplier for this object. getSetter reads it through invoke
 * and casts the result to SetterAccessorImpl.
 */
package com.elvino.math;

public final class PropertySetterImpl extends PropertyBase implements Setter {
    public final LazyValue setterLazy;

    public PropertySetterImpl(DeclarationContainer container, String name, String signature, Object receiver) {
        super(container, name, signature, receiver);
        this.setterLazy = CursorColumns.lazy(new DeviceInfoSupplier(this, 24));
    }

    public PropertySetterImpl(DeclarationContainer container, PropertyDescriptor descriptor) {
        super(container, descriptor);
        this.setterLazy = CursorColumns.lazy(new DeviceInfoSupplier(this, 24));
    }

    @Override
    public final SetterAccessor getSetter() {
        Object setter = this.setterLazy.invoke();
        return (SetterAccessorImpl) setter;
    }
}
