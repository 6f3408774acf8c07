/*
 * Value wrapper around a platform KeyEvent. Equality is decided by ls8.u on the wrapped events,
 * and the hash comes from the event's own hashCode, so hashCode requires a non-null event.
 */
package com.elvino.math;

import android.view.KeyEvent;

public final class ComposeKeyEvent {
    public final KeyEvent nativeKeyEvent;

    public ComposeKeyEvent(KeyEvent nativeKeyEvent) {
        this.nativeKeyEvent = nativeKeyEvent;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ComposeKeyEvent) && ls8.u(this.nativeKeyEvent, ((ComposeKeyEvent) obj).nativeKeyEvent);
    }

    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
    }
}
