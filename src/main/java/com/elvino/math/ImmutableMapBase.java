/*
 * Read-only Map base: each mutating Map method declared here throws UnsupportedOperationException,
 * while lookups, equality, hashing and printing are built on get and on the abstract factories for
 * the entry, key and value views. Each view is created on first request and cached in a transient
 * field, so a subclass's views must agree with its get. Serialization goes through writeReplace,
 * which puts a SerializedMap built from this map into the stream.
 */
package com.elvino.math;

import j$.util.Map$_CC;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class ImmutableMapBase implements Map, Serializable, j$.util.Map {
    public static final Map.Entry[] EMPTY_ENTRIES = new Map.Entry[0];
    /**
     * Transient, so cached views are not written out; they are recreated on demand when next
     * requested.
     */
    public transient ValuesCollection valuesView;
    public transient ImmutableSetBase entrySetView;
    public transient ImmutableSetBase keySetView;

    /**
     * Builds, but does not throw, the error for a repeated key; 34 counts the fixed text
     * ("Multiple entries with same " 27, ": " 2, " and " 5), so kind "key", first "a=1" and second
     * "a=2" give capacity 43 and the message "Multiple entries with same key: a=1 and a=2".
     * String.valueOf prints a null argument as "null".
     */
    public static IllegalArgumentException duplicateKeyException(Object first, String kind, Object second) {
        String firstText = String.valueOf(first);
        String secondText = String.valueOf(second);
        int capacity = kind.length() + 34 + firstText.length() + secondText.length();
        String message = StringBuilderAppender.appendAll(new StringBuilder(capacity).append("Multiple entries with same ").append(kind).append(": ").append(firstText), " and ", secondText);
        return new IllegalArgumentException(message);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object compute(Object object, BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object computeIfAbsent(Object object, Function function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object computeIfPresent(Object object, BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(Object key) {
        return this.get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        return this.getValuesView().contains(value);
    }

    /**
     * Any Map with the same entries is equal, whatever its class, because only the entry sets are
     * compared.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Map) {
            Map map = (Map) object;
            return this.entrySet().equals(map.entrySet());
        }
        return false;
    }

    @Override
    public void forEach(BiConsumer consumer) {
        // Delegates to the library's default forEach for the j$ Map interface.
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final ImmutableSetBase entrySet() {
        // The entry set view is created on the first call and the same object is returned
        // afterwards.
        ImmutableSetBase entrySet = this.entrySetView;
        if (entrySet == null) {
            entrySet = this.createEntrySet();
            this.entrySetView = entrySet;
        }

        return entrySet;
    }

    public abstract ImmutableSetBase createEntrySet();

    @Override
    public final Object getOrDefault(Object object, Object defaultValue) {
        Object value = this.get(object);
        return value != null ? value : defaultValue;
    }

    public ValuesCollection getValuesView() {
        ValuesCollection values = this.valuesView;
        if (values == null) {
            values = this.createValues();
            this.valuesView = values;
        }

        return values;
    }

    @Override
    public int hashCode() {
        // Hash is taken from the entry set via FragmentViewModels.hashCodeImpl, in step with
        // equals, which also compares entry sets.
        return FragmentViewModels.hashCodeImpl(this.entrySet());
    }

    @Override
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public final Set keySet() {
        ImmutableSetBase keySet = this.keySetView;
        if (keySet == null) {
            keySet = this.createKeySet();
            this.keySetView = keySet;
        }

        return keySet;
    }

    @Override
    public final Object merge(Object object, Object object2, BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object put(Object object, Object object2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map from) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object putIfAbsent(Object object, Object object2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object replace(Object object, Object object2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean replace(Object object, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = this.size();
        AnalyticsLogger2.requireNonNegative(size, "size");
        // Capacity is computed as a long so size * 8 cannot overflow int, then capped at
        // 1073741824; three entries start with 24 chars, while 200 million would ask for 1.6
        // billion and get the cap.
        StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        builder.append('{');
        Iterator iterator = this.entrySet().iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The separator goes before every entry except the first, so two entries print as
            // {a=1, b=2} and an empty map as {}.
            if (!first) {
                builder.append(", ");
            }

            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }

        return builder.append('}').toString();
    }

    @Override
    public Collection values() {
        return this.getValuesView();
    }

    /**
     * Java serialization calls writeReplace, so the stream holds a SerializedMap instead of this
     * object.
     */
    public Object writeReplace() {
        return new SerializedMap(this);
    }

    /**
     * Must return null for a key that is absent; containsKey and getOrDefault depend on it.
     */
    @Override
    public abstract Object get(Object key);

    public abstract ImmutableSetBase createKeySet();

    public abstract ValuesCollection createValues();
}
