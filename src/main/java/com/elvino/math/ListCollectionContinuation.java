/*
 * Continuation for MessageCollector2.collect, with fields for the collection, iterators, buffer,
 * lists, indexes and current item used across suspensions. On resume it stores the result, sets
 * the label's sign bit and calls collect again with itself. It returns whatever collect returns,
 * without wrapping it.
 */
package com.elvino.math;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ListCollectionContinuation extends ContinuationImplBase {
   public final MessageCollector2 owner;
   public MessageCollector2 collector;
   public CollectedEntry entry;
   public Collection items;
   public Iterator itemIterator;
   public BufferState buffer;
   public List pendingList;
   public List resultList;
   public Iterator resultIterator;
   public Object current;
   public Collection destination;
   public int itemIndex;
   public int itemCount;
   public Object result;
   public BinaryFunction flow;
   public int label;

   public ListCollectionContinuation(MessageCollector2 owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
