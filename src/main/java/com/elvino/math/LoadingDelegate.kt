package com.elvino.math

import kotlinx.coroutines.flow.StateFlow

/**
 * Shared "something is loading" switch that view models turn on and off around their work; the
 * activity shows its loading overlay while [loading] is true.
 */
interface LoadingDelegate {
    val loading: StateFlow<Boolean>

    fun setLoading(isLoading: Boolean)

    /** Turns the loader off; with [force] every pending load is dropped at once. */
    fun hideLoader(force: Boolean)
}
