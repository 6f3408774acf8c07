/*
 * Holds dependency edges keyed by node and orders nodes so that each one comes after all of its
 * dependencies. It throws when the edges form a cycle.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph2 {
    public final ListPool cache = new ListPool(10, 1);
    public final KeyedMap dependencies = new KeyedMap(0);
    public final ArrayList sorted = new ArrayList();
    public final HashSet visiting = new HashSet();

    // Depth-first topological visit; a node met again while still in progress means a cycle.
    public final void visit(Object node, ArrayList result, HashSet inProgress) {
        // A node already placed is skipped, so a dependency shared by several nodes is added once.
        if (result.contains(node)) {
            return;
        }
        if (inProgress.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        inProgress.add(node);
        ArrayList edges = (ArrayList) this.dependencies.get(node);
        if (edges != null) {
            int size = edges.size();
            for (int index = 0; index < size; index++) {
                visit(edges.get(index), result, inProgress);
            }
        }
        // The node leaves the in-progress set before it joins result. A later path to it then
        // returns early instead of reporting a cycle. For example, the chain A→B→C yields [C, B,
        // A].
        inProgress.remove(node);
        result.add(node);
    }
}
