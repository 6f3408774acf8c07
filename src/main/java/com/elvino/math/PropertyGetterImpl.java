/*
 * A two-receiver property whose getter is produced on demand by a GetterInitializer and kept in a
 * soft lazy value. Calling the property invokes that getter with both receivers, and the base
 * getter is the same object.
 */
package com.elvino.math;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class PropertyGetterImpl extends PropertyImplBase implements TwoReceiverProperty {
   public final SoftLazyValue getterDelegate = CursorColumns.lazySoft(new GetterInitializer(this, 0));

   public PropertyGetterImpl(DeclarationContainer container, String name, String signature) {
      super(container, name, signature, ReceiverDefaults.NO_RECEIVER);
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new GetterInitializer(this, 1));
   }

   public PropertyGetterImpl(DeclarationContainer container, PropertyDescriptor descriptor) {
      super(container, descriptor);
      LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new GetterInitializer(this, 1));
   }

   @Override
   public final Object invoke(Object receiver1, Object receiver2) {
      return this.getGetter().call(receiver1, receiver2);
   }

   @Override
   public final GetterImpl getGetter() {
      // The delegate's value is cast to GetterImpl, so the initializer must produce one.
      Object getter = this.getterDelegate.invoke();
      return (GetterImpl)getter;
   }

   @Override
   public final PropertyAccessor getBaseGetter() {
      return this.getGetter();
   }
}
