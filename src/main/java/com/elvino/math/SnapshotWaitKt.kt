package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

val a = b82(3, null)

// Consumes every change of each event until no pointer is pressed any more.
suspend fun oa8.a() {
    do {
        val event = a()
        // Changes are consumed before the pressed check, including on the last event.
        event.a.forEach { it.a() }
    } while (event.a.any { it.d })
}

// Waits for an event in which every change went down and returns its first change.
suspend fun oa8.b(requireUnconsumed: Boolean = true, pass: de6 = de6.Main): le6 {
    var event: ce6
    do {
        event = a(pass)
    } while (!event.a.all { if (requireUnconsumed) !it.b() && !it.h && it.d else it.d0() })
    return event.a[0]
}

@Suppress("UNCHECKED_CAST")
suspend fun qe6.d(onTap: a93) {
    coroutineScope(ge8(this, null, null, null, onTap, com.elvino.math.a) as (suspend CoroutineScope.() -> Unit))
}

// Returns the first change once all pointers are up, or null when a change is consumed or leaves the bounds.
suspend fun oa8.e(pass: de6): le6? {
    while (true) {
        val event = a(pass)
        if (event.a.all { it.e0() })
            return event.a[0]
        if (event.a.any { it.b() || it.z0(I.n0, b()) })
            return null
        // A second read on the Final pass ends the wait when another handler consumed a change
        // after the main pass.
        val finalEvent = a(de6.Final)
        if (finalEvent.a.any { it.b() })
            return null
    }
}
