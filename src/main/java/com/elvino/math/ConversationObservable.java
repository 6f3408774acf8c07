/*
 * Keeps a set of observers, each added at most once, and forwards every update to all of them in
 * the set's unspecified order. An ongoing conversation is reported as false unless a subclass
 * overrides it.
 */
package com.elvino.math;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class ConversationObservable implements ObserverRegistry {
    private final Set<gf2> updateObservers = new HashSet<>();

    public boolean isConversationOngoing() {
        return false;
    }

    public void notifyObservers(iz8 update) {
        Iterator<gf2> it = this.updateObservers.iterator();
        // Observers must not register or unregister inside update, because changing the HashSet
        // mid-iteration makes the iterator throw ConcurrentModificationException.
        while (it.hasNext()) {
            it.next().update(update);
        }
    }

    @Override
    public boolean registerObserver(gf2 observer) {
        return this.updateObservers.add(observer);
    }

    @Override
    public boolean unregisterObserver(gf2 observer) {
        return this.updateObservers.remove(observer);
    }
}
