/*
 * Groups lists of app events under event keys and appends when a key repeats. Serialization goes
 * through a proxy built from the map rather than through this object.
 */
package com.elvino.math;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class AppEventsMap implements Serializable {

    /**
     * Raw map from event key to the list of events collected for it. Values are cast to List when
     * read.
     */
    public final HashMap appEventMap;

    public AppEventsMap() {
        this.appEventMap = new HashMap();
    }

    /**
     * Java serialization calls this and writes the returned SerializedProxyEvents, which holds
     * this map, in place of this object.
     */
    private final Object writeReplace() throws ObjectStreamException {
        return new SerializedProxyEvents(this.appEventMap);
    }

    /**
     * A key not yet present stores the list returned by toMutableList, so later calls can extend
     * it with addAll. A key mapped to null (possible through the copying constructor) makes
     * containsKey true and get null, so the new events are dropped.
     */
    public final void addEvents(EventKey eventKey, List appEvents) {
        ParameterChecks.checkNotNullParameter(appEvents, "appEvents");
        if (!this.appEventMap.containsKey(eventKey)) {
            this.appEventMap.put(eventKey, CollectionUtils.toMutableList((Collection) appEvents));
            return;
        }
        List list = (List) this.appEventMap.get(eventKey);
        if (list != null) {
            list.addAll((Collection) appEvents);
        }
    }

    /**
     * Puts the given entries into a new HashMap, so later puts or removes on the passed map do not
     * change this one.
     */
    public AppEventsMap(HashMap appEventMap) {
        ParameterChecks.checkNotNullParameter(appEventMap, "appEventMap");
        this.appEventMap = new HashMap();
        this.appEventMap.putAll(appEventMap);
    }
}
