/*
 * Adds a setter to the two-receiver property. The setter is produced on demand by a
 * DeviceInfoSupplier, kept in a soft lazy value and cast to SetterImpl.
 */
package com.elvino.math;

public final class PropertySetterImpl2 extends PropertyGetterImpl implements MutablePropertyType {
   public final SoftLazyValue setterDelegate = CursorColumns.lazySoft(new DeviceInfoSupplier(this, 26));

   public PropertySetterImpl2(DeclarationContainer container, PropertyDescriptor descriptor) {
      super(container, descriptor);
   }

   @Override
   public final PropertySetter getSetter() {
      Object setter = this.setterDelegate.invoke();
      return (SetterImpl)setter;
   }
}
