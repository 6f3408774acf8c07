/*
 * Relays events to an outer observer but always passes the stored EventData instead of the event
 * it received.
 */
package com.elvino.math;

public final class ForwardingObserver implements Observer {
    public final EventData innerValue;
    public final Observer outerObserver;

    public ForwardingObserver(EventData eventData, Observer observer) {
        this.innerValue = eventData;
        this.outerObserver = observer;
    }

    @Override
    public final void onEvent(Event event) {
        this.outerObserver.onEvent(this.innerValue);
    }
}
