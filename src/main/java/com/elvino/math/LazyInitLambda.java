/*
 * A Function0 whose kind picks the object built from owner. Every call creates a new object.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;

public final class LazyInitLambda implements Function0 {
   public final int kind;
   public final n5 owner;

   public LazyInitLambda(n5 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      n5 owner = this.owner;
      // Kinds 0 and 1 have their own branches, and any other value builds ck4.
      switch(kind) {
      case 0:
         return zv8.n(owner, owner.r0(), new xq4(this, 2));
      case 1:
         return new vu3(owner.r0());
      default:
         return new ck4(owner);
      }
   }
}
