/*
 * A base for several roles chosen by the type and store pair. It can be a bounded pool of reusable
 * items, an event bus that maps names to concurrent listener queues, or a list of value entries.
 * It can also be a data source factory for loaders, or a text matcher with a fallback answer.
 * Subclasses supply new pool items and that fallback answer. Each method casts store to the shape
 * it expects.
 */
package com.elvino.math;

import androidx.viewpager2.widget.ViewPager2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public abstract class PooledEventBus implements ValueList, ModelLoaderFactory {
   public final Object store;
   public int          type;
   
   /**
    * Although named maxPoolSize, the argument only selects the store: 8 gives a concurrent map for
    * events, and anything else gives a deque with an initial capacity of 20 for pooling.
    */
   public PooledEventBus(int maxPoolSize) {
      this.type = maxPoolSize;
      if (maxPoolSize != 8) {
         final char[] hex_DIGITS = BitmapUtils.HEX_DIGITS;
         this.store = new ArrayDeque(20);
      }
      else {
         this.store = new ConcurrentHashMap();
      }
   }
   
   public PooledEventBus(final Object store_, int type) {
      this.type = type;
      this.store = store_;
   }
   
   /**
    * Wraps a view pager as the store, with type 3.
    */
   public PooledEventBus(final ViewPager2 viewPager2) {
      this((Object)viewPager2, 3);
   }
   
   
   @Override
   public final List getValues() {
      return (List)this.store;
   }
   
   @Override
   public final boolean isTrivial() {
      // Trivial means either no entries, or exactly one entry that is itself trivial.
      return ((List)this.store).isEmpty() || (((List)this.store).size() == 1 && ((ValueEntry)((List)this.store).get(0)).isTrivial());
   }
   
   @Override
   public final ItemMatcher build(LoaderRegistry registry) {
      return new ImageDataLoaderAdapter((DataSourceFactory)this.store, 2);
   }
   
   public abstract PoolItem createPoolable();
   
   public void dispatch(String event, final Object... array) {
      // Listeners run in the order they were added, and an event with no queue does nothing.
      final ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue)((ConcurrentMap)this.store).get(event);
      if (concurrentLinkedQueue != null) {
         final Iterator iterator = concurrentLinkedQueue.iterator();
         while (iterator.hasNext()) {
            ((Packet)iterator.next()).call(array);
         }
      }
   }
   
   public abstract boolean defaultMatch();
   
   /**
    * A pooled item is reused if one is available; otherwise the subclass creates a fresh one.
    */
   public final PoolItem obtainPooled() {
      final PoolItem item = ((Queue<PoolItem>)this.store).poll();
      if (item == null) {
         return this.createPoolable();
      }
      return item;
   }
   
   public final boolean matchRegion(final CharSequence charSequence, final int n) {
      // A null text, a negative offset or an offset past the end throws. A matcher result of 0
      // means a match and 1 means no match; a null matcher or any other result falls back to
      // defaultMatch.
      if (charSequence == null || n < 0 || charSequence.length() - n < 0) {
         throw new IllegalArgumentException();
      }
      final TextMatcher matcher = (TextMatcher)this.store;
      if (matcher == null) {
         return this.defaultMatch();
      }
      final int r = matcher.match(charSequence, n);
      if (r == 0) {
         return true;
      }
      if (r != 1) {
         return this.defaultMatch();
      }
      return false;
   }
   
   public final void recycle(final PoolItem item) {
      // The pool never grows past 20 items, and a returned item beyond that is dropped.
      if (((Queue<PoolItem>)this.store).size() < 20) {
         ((Queue<PoolItem>)this.store).offer(item);
      }
   }
   
   public final void subscribe(final String s, final Packet packet) {
      final ConcurrentMap concurrentMap = ((ConcurrentMap)this.store);
      ConcurrentLinkedQueue<Packet> concurrentLinkedQueue;
      // If two threads create a queue at once, putIfAbsent keeps only one, and the loser adopts
      // the winner's queue so that neither listener is lost.
      if ((concurrentLinkedQueue = (ConcurrentLinkedQueue<Packet>)concurrentMap.get(s)) == null) {
         concurrentLinkedQueue = new ConcurrentLinkedQueue<Packet>();
         final ConcurrentLinkedQueue putIfAbsent = (ConcurrentLinkedQueue)concurrentMap.putIfAbsent(s, concurrentLinkedQueue);
         if (putIfAbsent != null) {
            concurrentLinkedQueue = (ConcurrentLinkedQueue<Packet>)putIfAbsent;
         }
      }
      concurrentLinkedQueue.add(packet);
   }
   
   public final void subscribeOnce(final String communicationEvents, final Packet packet) {
      // The OnceListener wrapper keeps the original listener so that unsubscribe can still find
      // it.
      this.subscribe(communicationEvents, new OnceListener(this, communicationEvents, packet));
   }
   
   public final void unsubscribe(final String key, final Packet packet) {
      final Queue queue = (Queue)((ConcurrentMap)this.store).get(key);
      if (queue != null) {
         final Iterator iterator = queue.iterator();
         Packet packet2;
         do {
            if (!iterator.hasNext()) {
               return;
            }
            packet2 = (Packet)iterator.next();
         } while (!packet.equals(packet2) && (!(packet2 instanceof OnceListener) || !packet.equals(((OnceListener)packet2).listener)));
         iterator.remove();
      }
   }
   
   @Override
   public final String toString() {
      // Type 4 prints its values, or an empty string when there are none; other types use the
      // default Object text.
      switch (this.type) {
         case 4: {
            final StringBuilder sb = new StringBuilder();
            final List list = (List)this.store;
            if (!list.isEmpty()) {
               sb.append("values=");
               sb.append(Arrays.toString(list.toArray()));
            }
            return sb.toString();
         }
         default: {
            return super.toString();
         }
      }
   }
}
