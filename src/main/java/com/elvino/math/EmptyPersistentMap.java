/*
 * A hash-trie map from TransformStep keys to AnimatedColor values, exposed through the Map
 * interface. Each lookup first checks the type of the key or value and answers as for a missing
 * entry when it does not match, then defers to PersistentMapBase. Compute, merge, replace and the
 * other default operations go to Map$_CC helpers with this map as receiver. putEntry gives the key
 * and its hashCode to the root TrieNode and wraps the returned node in a new map with the adjusted
 * size.
 */
package com.elvino.math;

import j$.util.Map;
import j$.util.Map$_CC;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class EmptyPersistentMap extends PersistentMapBase implements PersistentMapContract, Map {
    /**
     * Shared starting map holding TrieNode.EMPTY with size 0.
     */
    public static final EmptyPersistentMap EMPTY = new EmptyPersistentMap(TrieNode.EMPTY, 0);

    protected EmptyPersistentMap() {
        super(null, 0);
    }

    public EmptyPersistentMap(TrieNode node, int size) {
        super(node, size);
    }

    @Override
    public final Object compute(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$compute(this, obj, biFunction);
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, obj, function);
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        return Map$_CC.$default$computeIfPresent(this, obj, biFunction);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of any other type, null included, is reported absent without touching the trie.
        if (!(obj instanceof TransformStep)) {
            return false;
        }
        return super.containsKey((TransformStep) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Values that are not AnimatedColor, null included, are reported absent.
        if (!(obj instanceof AnimatedColor)) {
            return false;
        }
        return super.containsValue((AnimatedColor) obj);
    }

    @Override
    public final void forEach(BiConsumer biConsumer) {
        Map$_CC.$default$forEach(this, biConsumer);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof TransformStep)) {
            return null;
        }
        // A key of the wrong type yields null, the same as an absent key.
        return (AnimatedColor) super.get((TransformStep) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A key of the wrong type returns the caller's default unchanged.
        if (!(obj instanceof TransformStep)) {
            return obj2;
        }
        return (AnimatedColor) Map$_CC.$default$getOrDefault(this, (TransformStep) obj, (AnimatedColor) obj2);
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction biFunction) {
        return Map$_CC.$default$merge(this, obj, obj2, biFunction);
    }

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        return Map$_CC.$default$putIfAbsent(this, obj, obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        return Map$_CC.$default$remove(this, obj, obj2);
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        return Map$_CC.$default$replace(this, obj, obj2);
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        return Map$_CC.$default$replace(this, obj, obj2, obj3);
    }

    @Override
    public final void replaceAll(BiFunction biFunction) {
        Map$_CC.$default$replaceAll(this, biFunction);
    }

    // returns this map when the trie is unchanged, otherwise a new map with the adjusted size
    public final EmptyPersistentMap putEntry(TransformStep transformStep, AnimatedColor animatedColor) {
        int hashCode = transformStep.hashCode();
        // The trie walk starts at shift 0 with the key's own hashCode.
        CaptureBundle result = this.node.put(transformStep, hashCode, 0, animatedColor);
        if (result == null) {
            return this;
        }
        TrieNode newNode = (TrieNode) result.payload;
        // captureId is added to the current size, so a delta of 1 turns a size of 4 into 5.
        int sizeDelta = result.captureId;
        return new EmptyPersistentMap(newNode, this.size + sizeDelta);
    }

    @Override
    public final PersistentMapBuilderSource newBuilder() {
        // newBuilder and builder both return a fresh PersistentMapBuilder seeded with this map.
        return new PersistentMapBuilder(this);
    }

    @Override
    public final PersistentBuilderSource builder() {
        return new PersistentMapBuilder(this);
    }
}
