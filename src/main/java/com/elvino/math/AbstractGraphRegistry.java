/*
 * Keeps a registry of graph entries keyed by arbitrary objects and of helpers keyed by generated
 * strings. The constructor puts rootEntry into nodesByKey under ROOT_KEY, so a lookup of 0 returns
 * the root entry. getOrCreateEntry creates an entry the first time a key is seen, and
 * getOrCreateProvider builds on it to attach a KeyedProvider to that entry. createHelper makes a
 * helper under a fresh counter-based key on each call. enqueue and the changed flag record pending
 * work, and subclasses supply resolveKey.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractGraphRegistry {

    public static final Integer ROOT_KEY = 0;

    public GraphRoot rootNode;
    public boolean enabled = true;
    public final HashMap nodesByKey = new HashMap();
    public final HashMap helpersByKey = new HashMap();
    public final HashMap extraEntries = new HashMap();
    public final GraphEntry rootEntry = new GraphEntry(this);
    public int helperCount = 0;
    public final ArrayList queuedItems = new ArrayList();
    public final ArrayList retainedItems = new ArrayList();
    /**
     * Starts true, and enqueue sets it again each time an item is queued.
     */
    public boolean changed = true;

    public AbstractGraphRegistry() {
        Integer keyLiteral = ROOT_KEY;
        this.rootEntry.key = keyLiteral;
        this.nodesByKey.put(keyLiteral, this.rootEntry);
    }

    public final void enqueue(Object entry) {
        this.queuedItems.add(entry);
        this.changed = true;
    }

    /**
     * The key is looked up first and an entry is created only on a miss. If the key already maps
     * to a GraphNode that is not a GraphEntry, the method returns null. If it maps to an object
     * that is not a GraphNode, the cast throws ClassCastException.
     */
    public final GraphEntry getOrCreateEntry(Object key) {
        GraphNode node = (GraphNode) this.nodesByKey.get(key);
        if (node == null) {
            GraphEntry entry = new GraphEntry(this);
            node = entry;
            this.nodesByKey.put(key, node);
            entry.key = key;
        }
        if (node instanceof GraphEntry) {
            return (GraphEntry) node;
        }
        return null;
    }

    public final KeyedProvider getOrCreateProvider(int providerType, Object key) {
        GraphEntry entry = getOrCreateEntry(key);
        GraphProvider provider = entry.provider;
        // An existing KeyedProvider is kept as it is, even when its type differs from
        // providerType. Only a missing provider, or a provider of another class, is replaced and
        // registered with the entry.
        if (provider == null || !(provider instanceof KeyedProvider)) {
            KeyedProvider keyedProvider = new KeyedProvider(this);
            keyedProvider.type = providerType;
            keyedProvider.key = key;
            entry.provider = keyedProvider;
            entry.register(keyedProvider.getKey());
        }
        return (KeyedProvider) entry.provider;
    }

    public abstract int resolveKey(Float value);

    /**
     * helperCount grows on every call, so each key is new: with a count of 3 the key is
     * "__HELPER_KEY_3__" and the count becomes 4. The map lookup can only find a helper already
     * stored under that exact key. A helperType of 0 is not accepted and throws.
     */
    public final GraphHelper createHelper(int helperType) {
        StringBuilder sb = new StringBuilder("__HELPER_KEY_");
        sb.append(this.helperCount);
        sb.append("__");
        this.helperCount++;
        String helperKey = sb.toString();
        HashMap map = this.helpersByKey;
        GraphHelper helper = (GraphHelper) map.get(helperKey);
        if (helper == null) {
            if (helperType != 0) {
                // Cases are offset by one, so helperType 1 gives ConstraintChainLayout and 3 gives
                // AlignHelper with 0. Type 6 (case 5) and anything above 11 fall to the plain
                // GraphHelper.
                switch (helperType - 1) {
                    case 0:
                        helper = new ConstraintChainLayout(this);
                        break;
                    case 1:
                        helper = new SequenceHelper(this);
                        break;
                    case 2:
                        helper = new AlignHelper(this, 0);
                        break;
                    case 3:
                        helper = new AlignHelper(this, 1);
                        break;
                    case 4:
                        helper = new CenterHelper(this);
                        break;
                    case 6:
                    case 7:
                        helper = new SizeHelper(this, helperType);
                        break;
                    case 8:
                    case 9:
                    case 10:
                        helper = new SpacingHelper(this, helperType);
                        break;
                    default:
                        helper = new GraphHelper(this, helperType);
                        break;
                }
                helper.key = helperKey;
                map.put(helperKey, helper);
            } else {
                throw null;
            }
        }
        return helper;
    }
}
