/*
 * Onboarding screen value for a single choice: a title resource, an immutable option list and the
 * OnboardingStep whose key serves as the screen id.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class SingleChoice implements OnboardingScreen {
   public final int titleRes;
   public final ImmutableList options;
   public final OnboardingStep id;

   public SingleChoice(int titleRes, ImmutableList options, OnboardingStep id) {
      this.titleRes = titleRes;
      this.options = options;
      this.id = id;
   }

   @Override
   public String id() {
      return this.id.getKey();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SingleChoice)) {
         return false;
      } else {
         other = (SingleChoice)other;
         if (this.titleRes != ((SingleChoice)other).titleRes) {
            return false;
         } else {
            // Options are compared by equality but steps only by reference, so two distinct step
            // objects with the same key are unequal.
            return !Intrinsics.areEqual(this.options, ((SingleChoice)other).options) ? false : this.id == ((SingleChoice)other).id;
         }
      }
   }

   @Override
   public int hashCode() {
      // For titleRes 2 the result is (options.hashCode() + 62) * 31 + id.hashCode().
      return (this.options.hashCode() + this.titleRes * 31) * 31 + this.id.hashCode();
   }

   @Override
   public String toString() {
      return "SingleChoice(titleRes=" + this.titleRes + ", options=" + this.options + ", id=" + this.id + ")";
   }
}
