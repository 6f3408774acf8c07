/*
 * Presents the keys of an ImmutableMapBase as an indexed, read-only set. Membership and size go
 * straight to the map. The iterator, get and both spliterators walk the map's entry set and take
 * each entry's key, so key order follows entry order.
 */
package com.elvino.math;

import j$.util.Map$_EL;
import j$.util.Spliterator$Wrapper;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class MapKeySet extends IndexedSetBase {

  public final ImmutableMapBase backingMap;

  public MapKeySet(ImmutableMapBase backingMap) {
    this.backingMap = backingMap;
  }

  @Override
  public final boolean contains(Object object) {
    return backingMap.containsKey(object);
  }

  @Override
  public final void forEach(Consumer consumer) {
    // A null consumer fails here before any entry is visited.
    Objects.requireNonNull(consumer);
    KeyConsumerAdapter adapter = new KeyConsumerAdapter(consumer, 0);
    Map$_EL.forEach(backingMap, adapter);
  }

  @Override
  public final Object get(int index) {
    // The entry list view is fetched on each call, and index i returns the key of the i-th entry.
    return ((Map.Entry) backingMap.entrySet().asList().get(index)).getKey();
  }

  @Override
  public final Iterator iterator() {
    return unmodifiableIterator();
  }

  @Override
  public final UnmodifiableIterator unmodifiableIterator() {
    UnmodifiableIterator entryIterator = backingMap.entrySet().unmodifiableIterator();
    // KeyIterator turns the entry iterator into a key iterator without copying keys into a new
    // collection.
    return new KeyIterator(entryIterator);
  }

  @Override
  public final int size() {
    return backingMap.size();
  }

  @Override
  public final Spliterator spliterator() {
    // The standard Spliterator wraps the desugared one, so both share the single key-mapping path
    // below.
    return Spliterator$Wrapper.convert(desugaredSpliterator());
  }

  @Override
  public final j$.util.Spliterator desugaredSpliterator() {
    j$.util.Spliterator spliterator = backingMap.entrySet().desugaredSpliterator();
    // maps each entry to its key
    SelectorFunction keySelector = new SelectorFunction(4);
    Objects.requireNonNull(spliterator);
    return new MappingSpliterator(spliterator, keySelector);
  }
}
