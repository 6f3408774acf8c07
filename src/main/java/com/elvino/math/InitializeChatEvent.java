/*
 * Value-style event carrying an optional integer id, compared, hashed and printed by that id
 * alone.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class InitializeChatEvent implements SecondaryMarker {
    public final Integer ticketId;

    public InitializeChatEvent(final Integer ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitializeChatEvent)) {
            return false;
        }
        final InitializeChatEvent initializeChatEvent = (InitializeChatEvent) o;
        // areEqual treats two null ids as equal.
        return Intrinsics.areEqual(this.ticketId, initializeChatEvent.ticketId);
    }

    @Override
    public int hashCode() {
        final Integer ticketId = this.ticketId;
        // A null id hashes to 0, keeping hashCode consistent with equals.
        return (ticketId == null) ? 0 : ticketId.hashCode();
    }

    @Override
    public String toString() {
        return "InitializeChat(ticketId=" + this.ticketId + ")";
    }
}
