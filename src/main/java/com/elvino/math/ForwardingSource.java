/*
 * Wraps a zz7 source and forwards read, timeout and close to it, so subclasses can override a
 * single call and inherit the rest.
 */
package com.elvino.math;

import java.io.IOException;

public abstract class ForwardingSource implements zz7 {
   private final zz7 delegate;

   public ForwardingSource(zz7 delegate) {
      ls8.F(delegate, "delegate");
      this.delegate = delegate;
   }

   public final zz7 _deprecated_delegate() {
      return this.delegate;
   }

   @Override
   public void close() {
      try {
         this.delegate.close();
      } catch (Throwable thrown) {
         // Rethrows whatever close throws unchanged, including checked exceptions, even though
         // close declares none.
         throw sneakyThrow(thrown);
      }
   }

   public final zz7 delegate() {
      return this.delegate;
   }

   @Override
   public long read(uf0 sink, long byteCount) throws IOException {
      ls8.F(sink, "sink");
      // Only the sink is checked for null here; byteCount goes to the delegate as given.
      return this.delegate.read(sink, byteCount);
   }

   @Override
   public no8 timeout() {
      return this.delegate.timeout();
   }

   @Override
   public String toString() {
      // For a subclass named Foo wrapping X, this gives Foo(X).
      return this.getClass().getSimpleName() + '(' + this.delegate + ')';
   }

   // Rethrows checked exceptions from the delegate without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
