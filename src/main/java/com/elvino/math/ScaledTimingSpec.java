/*
 * Animation spec factory holding two float parameters and an optional target. createSpec converts
 * the target to a vector with the given converter and builds a VectorizedTimingSpec from all
 * three. equals and hashCode cover all three fields.
 */
package com.elvino.math;

public final class ScaledTimingSpec implements SpecFactory {
   public final float startValue;
   public final float endValue;
   public final Object target;

   public ScaledTimingSpec(float startValue, float endValue, Object target) {
      this.startValue = startValue;
      this.endValue = endValue;
      this.target = target;
   }

   public ScaledTimingSpec(Object target) {
      this(1.0F, 1500.0F, target);
   }

   @Override
   public final VectorizedSpec createSpec(ValueConverter converter) {
      Object target = this.target;
      ValueVector vector = null;
      // A null target gives a null vector, and the converter is not called.
      if (target != null) {
         vector = (ValueVector)converter.convertToVector.invoke(target);
      }

      return new VectorizedTimingSpec(this.startValue, this.endValue, vector);
   }

   @Override
   public final boolean equals(Object other) {
      boolean isSpec = other instanceof ScaledTimingSpec;
      boolean matches = false;
      if (isSpec) {
         ScaledTimingSpec spec = (ScaledTimingSpec)other;
         if (spec.startValue == this.startValue && spec.endValue == this.endValue && KotlinChecks.areEqual(spec.target, this.target)) {
            matches = true;
         }
      }

      return matches;
   }

   @Override
   public final int hashCode() {
      Object target = this.target;
      // A null target contributes 0 to the hash.
      int result = (target != null ? target.hashCode() : 0) * 31;
      int combined = FloatHashing.combine(this.startValue, result, 31);
      return Float.floatToIntBits(this.endValue) + combined;
   }
}
