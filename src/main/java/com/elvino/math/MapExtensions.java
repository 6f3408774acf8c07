/*
 * Static helpers for building maps out of Pair arrays, Pair collections or other maps. Empty and
 * single-entry results are handled specially: size 0 yields EmptyMapHolder.INSTANCE and size 1 a
 * singleton map, while larger inputs are copied into a LinkedHashMap. Capacity for new maps comes
 * from CoroutineUtils.mapCapacity, using the entry count.
 */
package com.elvino.math;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Pair;

public abstract class MapExtensions extends CoroutineUtils {

  /**
   * A DefaultingMap short-circuits to its default value without looking up the key at all.
   */
  public static final Object getOrFail(Object obj, Map map) {
    RuntimeChecks.checkNotNullParameter(map, "<this>");
    if (map instanceof DefaultingMap) {
      return ((DefaultingMap) map).getDefault();
    }
    Object val = map.get(obj);
    // Using containsKey separates a key stored with a null value, which returns null, from an
    // absent key, which throws.
    if (val == null && !map.containsKey(obj)) {
      throw new NoSuchElementException("Key " + obj + " is missing in the map.");
    }
    return val;
  }

  /**
   * Entries from map overwrite equal keys from receiver. For example, {a=1, b=2} plus {b=3} gives
   * {a=1, b=3}, with receiver's keys first in iteration order.
   */
  public static final LinkedHashMap plusMap(
    Map receiver,
    Map map
  ) {
    RuntimeChecks.checkNotNullParameter(receiver, "<this>");
    RuntimeChecks.checkNotNullParameter(map, "map");
    LinkedHashMap linkedHashMap = new LinkedHashMap(receiver);
    linkedHashMap.putAll(map);
    return linkedHashMap;
  }

  
  /**
   * Pairs are inserted in array order, so for a duplicate key the later pair wins.
   */
  public static final void putAllPairs(HashMap hashMap, Pair[] pairs) {
    for (Pair pair : pairs) {
      hashMap.put(pair.component1(), pair.component2());
    }
  }
  
  public static final HashMap hashMapOf(Pair ... pairs) {
    HashMap hashMap = new HashMap(CoroutineUtils.mapCapacity(pairs.length));
    putAllPairs(hashMap, pairs);
    return hashMap;
  }
  
  /**
   * The two-entry-and-over case returns a new LinkedHashMap, so later changes to the argument do
   * not show through.
   */
  public static final Map simplifyMap(Map map) {
    RuntimeChecks.checkNotNullParameter(map, "<this>");
    switch (map.size()) {
      case 0:
        return EmptyMapHolder.INSTANCE;
      case 1:
        return CoroutineUtils.toSingletonMap(map);
      default:
        return toLinkedHashMap(map);
    }
  }

  public static final void putPairsInto(
    AbstractCollection receiver,
    LinkedHashMap map
  ) {
    RuntimeChecks.checkNotNullParameter(receiver, "<this>");
    // Every element must be a Pair; any other element makes the cast throw ClassCastException
    // during iteration.
    for (Pair pair : (AbstractCollection<Pair>) receiver) {
      map.put(pair.component1(), pair.component2());
    }
  }

  /**
   * Same size split as simplifyMap. For one element, a List is read with get(0) and any other
   * collection through its iterator.
   */
  public static final Map toMapFromPairs(AbstractCollection receiver) {
    RuntimeChecks.checkNotNullParameter(receiver, "<this>");
    Map map = EmptyMapHolder.INSTANCE;
    switch (receiver.size()) {
      case 0:
        return map;
      case 1:
        return CoroutineUtils.mapOfPair(receiver instanceof List ? (Pair) ((List) receiver).get(0) : (Pair) receiver.iterator().next());
      default:
        LinkedHashMap linkedHashMap = new LinkedHashMap(CoroutineUtils.mapCapacity(receiver.size()));
        putPairsInto(receiver, linkedHashMap);
        return linkedHashMap;
    }
  }

  public static final LinkedHashMap toLinkedHashMap(Map receiver) {
    RuntimeChecks.checkNotNullParameter(receiver, "<this>");
    return new LinkedHashMap(receiver);
  }

  /**
   * An empty argument returns the shared EmptyMapHolder.INSTANCE. Otherwise the result is a
   * LinkedHashMap that keeps the argument order.
   */
  public static final Map mapOf(Pair ... pairs) {
    Map map;
    if (pairs.length > 0) {
      LinkedHashMap linkedHashMap = new LinkedHashMap(CoroutineUtils.mapCapacity(pairs.length));
      map = linkedHashMap;
      putAllPairs(linkedHashMap, pairs);
    } else {
      map = EmptyMapHolder.INSTANCE;
    }
    return map;
  }
}
