/*
 * Value holder for paging load states: the combined refresh, prepend and append states plus the
 * source states and optional mediator states, compared and hashed field by field.
 */
package com.elvino.math

import androidx.paging.LoadState
import androidx.paging.LoadStates

class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals a base
        // instance.
        if (javaClass != other?.javaClass) return false

        other as CombinedLoadStates

        if (refresh != other.refresh) return false
        if (prepend != other.prepend) return false
        if (append != other.append) return false
        if (source != other.source) return false
        if (mediator != other.mediator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator adds 0 to the hash, which keeps the hash consistent with equals when
        // both mediators are null.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append, source=$source, mediator=$mediator)"
    }
}
