/*
 * Holds a result together with a cancellation callback as one immutable value, with equality,
 * hashing and text built from both fields.
 */
package com.elvino.math;

public final class CompletedWithCancellation {
   public final Object result;
   /**
    * Must be non-null whenever the object is hashed, since hashCode calls it directly.
    */
   public final OneArgFunction onCancellation;

   public CompletedWithCancellation(Object result, OneArgFunction onCancellation) {
      this.result = result;
      this.onCancellation = onCancellation;
   }

   @Override
   public String toString() {
      return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      int resultHash;
      // A null result hashes as 0. For example, a result hashing to 5 and a callback hashing to 7
      // give 5 * 31 + 7 = 162.
      if (result == null) {
         resultHash = 0;
      } else {
         resultHash = result.hashCode();
      }

      return resultHash * 31 + this.onCancellation.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompletedWithCancellation)) {
         return false;
      } else {
         CompletedWithCancellation that = (CompletedWithCancellation)other;
         Object otherResult = that.result;
         // The result is compared first, then the callback, both through RuntimeHelpers.areEqual.
         if (!RuntimeHelpers.areEqual(this.result, otherResult)) {
            return false;
         } else if (!RuntimeHelpers.areEqual(this.onCancellation, that.onCancellation)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
