/*
 * Mutable serializable box for one boolean, whose string form is just that value.
 */
package com.elvino.math;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
   public boolean value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
