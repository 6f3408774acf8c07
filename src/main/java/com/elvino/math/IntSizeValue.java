/*
 * Value class over one packed long: equality and hashing use the whole long, while getWidth and
 * formatSize read its halves.
 */
package com.elvino.math;

// Two 32-bit values packed into one long; the high half is printed first.
public final class IntSizeValue {
   public static final int UNSPECIFIED = 0;
   public final long packedValue;

   public IntSizeValue(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean equalsPacked(long first, long second) {
      boolean equal;
      if (first == second) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public static final int getWidth(long packed) {
      // The mask keeps the low 32 bits, so the width is the half printed second.
      return (int)(packed & 4294967295L);
   }

   public static String formatSize(long packed) {
      // For packed = (3L << 32) | 5 the result is "3 x 5".
      return (int)(packed >> 32) + " x " + getWidth(packed);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof IntSizeValue && this.packedValue == ((IntSizeValue)other).packedValue) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      long packed = this.packedValue;
      // Folds the high half into the low one by XOR, as Long.hashCode does.
      return (int)(packed ^ packed >>> 32);
   }

   @Override
   public final String toString() {
      return formatSize(this.packedValue);
   }
}
