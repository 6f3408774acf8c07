/*
 * Immutable x, y float point extending OptionalFlags with fixed constructor flags; equality and
 * hashing use only the two coordinates.
 */
package com.elvino.math;

public final class ReflectiveQuadTo extends OptionalFlags {
   public final float x;
   public final float y;

   public ReflectiveQuadTo(float x, float y) {
      super(false, true, 1);
      this.x = x;
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReflectiveQuadTo)) {
         return false;
      } else {
         ReflectiveQuadTo that = (ReflectiveQuadTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
         if (Float.compare(this.x, that.x) != 0) {
            return false;
         } else {
            return Float.compare(this.y, that.y) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the raw bit patterns as bits(x) * 31 + bits(y), which stays consistent with the
      // Float.compare equality.
      int hash = Float.floatToIntBits(this.x) * 31;
      return Float.floatToIntBits(this.y) + hash;
   }

   @Override
   public final String toString() {
      return StringBuilders.closeWithFloat(new StringBuilder("ReflectiveQuadTo(x=").append(this.x).append(", y="), this.y, ')');
   }
}
