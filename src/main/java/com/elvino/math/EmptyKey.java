/*
 * A key whose instances all equal one another, whatever their code or holder, so every instance
 * hashes alike and matches as a single key.
 */
package com.elvino.math;

public final class EmptyKey {
   public final int code;
   public final KeyedValue holder;

   public EmptyKey(int base, int code) {
      this.code = code;
      this.holder = new KeyedValue(base, 0);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof EmptyKey;
   }

   @Override
   public int hashCode() {
      return EmptyKey.class.hashCode();
   }
}
