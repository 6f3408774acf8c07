package com.elvino.math;

public final class ValueWrapperFactory extends kp6 {
   @Override
   public final l38 a(Object value, l38 current) {
      // Reuse the current wrapper while it still holds an equal value.
      if (current == null || !ls8.u(current.getValue(), value)) {
         // Values are compared by equality, so a null current or a changed value gets a new p48.
         current = new p48(value);
      }

      return current;
   }
}
