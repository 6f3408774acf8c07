package com.elvino.math;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

public final class SerializedProxyEvents implements Serializable {

    public final HashMap proxyEvents;

    public SerializedProxyEvents(HashMap proxyEvents) {
        this.proxyEvents = proxyEvents;
    }

    /**
     * Deserialization replaces this holder with an AppEventsMap wrapping the same map.
     */
    private final Object readResolve() throws ObjectStreamException {
        return new AppEventsMap(this.proxyEvents);
    }
}
