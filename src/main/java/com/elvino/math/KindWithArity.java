/*
 * Immutable pair of a DescriptorKind and an arity, with value equality.
 */
package com.elvino.math;

public final class KindWithArity {
   public final DescriptorKind kind;
   public final int arity;

   public KindWithArity(DescriptorKind kind, int arity) {
      this.kind = kind;
      this.arity = arity;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KindWithArity)) {
         return false;
      } else {
         KindWithArity that = (KindWithArity)other;
         // Kinds are compared by reference with !=, while arity is compared by value.
         if (this.kind != that.kind) {
            return false;
         } else {
            return this.arity == that.arity;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: a kind hash of 7 and an arity of 2 give 7 * 31 + 2 = 219.
      int hash = this.kind.hashCode();
      return hash * 31 + this.arity;
   }

   @Override
   public final String toString() {
      return StringBuilders.closeWithInt(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
   }
}
