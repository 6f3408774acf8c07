/*
 * A white point given as xy chromaticity, converted to XYZ on request, with value equality on its
 * two floats.
 */
package com.elvino.math;

public final class WhitePoint {
   public final float chromaticityX;
   public final float chromaticityY;

   public WhitePoint(float chromaticityX, float chromaticityY) {
      this.chromaticityX = chromaticityX;
      this.chromaticityY = chromaticityY;
   }

   // XYZ values of this white point, normalized so that Y is 1
   public final float[] toXyz() {
      float[] xyz = new float[3];
      float x = this.chromaticityX;
      float y = this.chromaticityY;
      // Example: x = 0.3127 and y = 0.3290 give X ≈ 0.9505, Y = 1 and Z = 0.3583 / 0.3290 ≈
      // 1.0891. A y of 0 yields infinite or NaN values rather than an exception.
      xyz[0] = x / y;
      xyz[1] = 1.0F;
      xyz[2] = (1.0F - x - y) / y;
      return xyz;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WhitePoint)) {
         return false;
      } else {
         WhitePoint that = (WhitePoint)other;
         float otherX = that.chromaticityX;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // the floatToIntBits hash.
         if (Float.compare(this.chromaticityX, otherX) != 0) {
            return false;
         } else if (Float.compare(this.chromaticityY, that.chromaticityY) != 0) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return Float.floatToIntBits(this.chromaticityX) * 31 + Float.floatToIntBits(this.chromaticityY);
   }

   @Override
   public String toString() {
      return ReflectionHelper.appendAndClose(new StringBuilder("WhitePoint(x=").append(this.chromaticityX).append(", y="), this.chromaticityY, ')');
   }
}
