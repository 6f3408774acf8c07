/*
 * Iterator with three modes fixed by the constructor: mode 0 walks the strings of a StringSource,
 * mode 2 those of a StringList, and mode 1 yields the leaves of a RopeNode tree from left to
 * right. The pending field is shared across modes, holding the string iterator in modes 0 and 2
 * and a stack of ConcatNode parents in mode 1, where current holds the leaf that next returns.
 * Removal always throws.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public final class CompositeIterator implements Iterator {
   public int mode;
   public Iterable current;
   public final Object pending;

   public CompositeIterator(RopeNode node) {
      this.mode = 1;
      this.pending = new Stack();
      // Primes current with the leftmost leaf, which is returned even if it is empty.
      this.current = this.pushLeftmost(node);
   }

   public CompositeIterator(RopeNode node, int variant) {
      this(node);
   }

   public CompositeIterator(StringSource source) {
      this.mode = 0;
      this.current = source;
      this.pending = source.strings.iterator();
   }

   public CompositeIterator(StringList list) {
      this.mode = 2;
      this.current = list;
      this.pending = list.strings.iterator();
   }

   // Walks down the left side, remembering each concatenation to visit its right part later.
   public final LeafNode pushLeftmost(RopeNode node) {
      while (node instanceof ConcatNode) {
         ConcatNode concat = (ConcatNode)node;
         ((Stack)this.pending).push(concat);
         node = concat.left;
      }

      // Whatever ends the left spine must be a LeafNode, or this cast fails.
      return (LeafNode)node;
   }

   @Override
   public final Object next() {
      switch (this.mode) {
         case 0:
            return this.nextString();
         case 1:
            return this.nextNode();
         default:
            return this.nextString();
      }
   }

   public final LeafNode nextNode() {
      Iterable result = this.current;
      if (result != null) {
         LeafNode leaf = (LeafNode)result;
         LeafNode next;
         do {
            Stack stack = (Stack)this.pending;
            if (stack.isEmpty()) {
               next = null;
               break;
            }

            // Pops the nearest parent still owing its right subtree and descends that subtree's
            // left spine; the loop repeats while the found leaf has size 0, so later empty leaves
            // are skipped.
            next = this.pushLeftmost(((ConcatNode)stack.pop()).right);
         } while ((next.size() == 0 ? 1 : 0) != 0);

         // A null current, set once the stack runs out, makes hasNext false and the next call
         // throw NoSuchElementException.
         this.current = next;
         return leaf;
      } else {
         throw new NoSuchElementException();
      }
   }

   public final String nextString() {
      switch (this.mode) {
         case 0:
            return (String)((Iterator)this.pending).next();
         default:
            return (String)((Iterator)this.pending).next();
      }
   }

   @Override
   public final boolean hasNext() {
      switch (this.mode) {
         case 0:
            return ((Iterator)this.pending).hasNext();
         case 1:
            return (LeafNode)this.current != null;
         default:
            return ((Iterator)this.pending).hasNext();
      }
   }

   @Override
   public final void remove() {
      switch (this.mode) {
         case 0:
            throw new UnsupportedOperationException();
         case 1:
            throw new UnsupportedOperationException();
         default:
            throw new UnsupportedOperationException();
      }
   }
}
