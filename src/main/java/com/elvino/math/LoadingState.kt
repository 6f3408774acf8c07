package com.elvino.math

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The one [LoadingDelegate] shared by all view models (ComponentProvider builds it once). Loads
 * are counted, so one screen finishing does not hide the loader while another still loads; an
 * unmatched setLoading(false) never takes the count below zero.
 */
class LoadingState : LoadingDelegate {
    private var activeLoads = 0
    private val _loading = MutableStateFlow(false)
    override val loading: StateFlow<Boolean> = _loading.asStateFlow()

    @Synchronized
    override fun setLoading(isLoading: Boolean) {
        activeLoads = if (isLoading) activeLoads + 1 else maxOf(0, activeLoads - 1)
        _loading.value = activeLoads > 0
    }

    @Synchronized
    override fun hideLoader(force: Boolean) {
        activeLoads = if (force) 0 else maxOf(0, activeLoads - 1)
        _loading.value = activeLoads > 0
    }
}
