package com.elvino.math

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One stored setting: value reads through getter (which falls back to defaultValue), setValue
 * writes through setter. As a StateFlow it emits the value again after each change of its key
 * (publish is called for the key by the settings' store observer).
 */
class PreferenceField(
    @JvmField val key: String,
    @JvmField val defaultValue: () -> Any?,
    private val getter: () -> Any?,
    private val setter: (Any?) -> Unit
) : StateFlow<Any?> {

    private object NotRead

    private val state = MutableStateFlow<Any?>(NotRead)

    override val value: Any?
        get() = getter()

    fun setValue(newValue: Any?) {
        setter(newValue)
        publish()
    }

    /** Re-reads the stored value and hands it to collectors. */
    fun publish() {
        state.value = getter()
    }

    override val replayCache: List<Any?>
        get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        state.compareAndSet(NotRead, getter())
        state.collect { if (it !== NotRead) collector.emit(it) }
    }
}
