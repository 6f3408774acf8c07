/*
 * A list view over a source chosen by switchId. Id 0 delegates size and get to the source as ut3.
 * Any other id takes size from the superclass and builds each element from the entry at that index
 * in the source's nested array.
 */
package com.elvino.math;

import java.util.Map;

public final class SettingsEntryList extends AbstractList3 {
    public final int switchId;

    public final NodeSource source;

    public SettingsEntryList(NodeSource nodeSource, int i) {
        super();
        this.switchId = i;
        this.source = nodeSource;
    }

    @Override
    public final ValuesCollection q() {
        switch (this.switchId) {
            case 0:
                return (ut3) this.source;
            default:
                return (qz6) this.source;
        }
    }

    @Override
    public final int size() {
        switch (this.switchId) {
            case 0:
                return ((ut3) this.source).size();
            default:
                return super.size();
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.switchId) {
            case 0:
                return ((ut3) this.source).get(index);
            default:
                // the entry is returned with key and value swapped
                Map.Entry entry = ((qz6) this.source).B.I.U[index];
                return new BaseNode(entry.getValue(), entry.getKey());
        }
    }
}
