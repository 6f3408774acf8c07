/*
 * A sequence that pairs a transformer with either a seed function (kind 0) or another ItemSource
 * (kind 1). iterator picks a GeneratorIterator or a SequenceIterator by kind and hands it this
 * object, from which the source and transformer can be read.
 */
package com.elvino.math;

import java.util.Iterator;

public final class TransformingSequence implements ItemSource {
   public final int kind;
   public final Object sequence;
   public final OneArgFunction transformer;

   public TransformingSequence(ZeroArgFunction seed, OneArgFunction transformer) {
      this.kind = 0;
      this.sequence = seed;
      this.transformer = transformer;
   }

   public TransformingSequence(ItemSource sequence, OneArgFunction transformer) {
      this.kind = 1;
      this.sequence = sequence;
      this.transformer = transformer;
   }

   @Override
   public Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new GeneratorIterator(this);
         default:
            return new SequenceIterator(this);
      }
   }
}
