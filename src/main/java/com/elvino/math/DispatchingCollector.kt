/*
 * Adapts one collector interface to many targets. handle() casts both the value and the target
 * according to kind. It then updates progress, rebinds an observed field, sends to a channel,
 * signal or state, triggers a refresh, scrolls, shows an error message or reloads a changed
 * config. Any kind outside 0 to 8 goes to a ValueChannel.
 */
package com.elvino.math

// kind selects which of the collector behaviours handle() applies to target
class DispatchingCollector(
    val target: Any?,
    val kind: Int
) : ContinuationHandler {

    /**
     * Kind 2 makes each value go to the channel's send through an OutputChannel cast.
     */
    constructor(channel: DataChannel) : this(channel, 2)

    override suspend fun handle(value: Any?) {
        when (kind) {
            0 -> {
                val floatValue = (value as Number).toFloat()
                (target as ProgressHolder).progress.update(floatValue)
            }
            1 -> {
                val observer = target as BindingObserver
                val listener = observer.listener
                val binding = listener.get()
                // A listener that no longer yields a binding is unregistered, and nothing is
                // rebound for that value.
                if (binding == null) {
                    listener.unregister()
                }
                if (binding != null) {
                    val current = observer.listener
                    binding.g(current.fieldId, 0, current.observable)
                }
            }
            2 -> {
                (target as OutputChannel).send(value)
            }
            3 -> {
                (target as UnitSignal).emit(value as Unit)
            }
            4 -> {
                (target as StateHolder).state.value = value as DisplayState
            }
            5 -> {
                if (value as Boolean) {
                    ((target as RefreshTrigger).source as RefreshableSource).refresh()
                }
            }
            6 -> {
                val index = value as Int?
                val scroller = target as ListScroller
                // The +1 moves whatever orDefault returns (with -1 given as its default) one
                // position on, so -1 scrolls to 0 and 4 scrolls to 5, both at offset 0.
                val position = IndexUtils.orDefault(-1, index) + 1
                scroller.scrollTo(position, 0)
            }
            7 -> {
                val e = value as Throwable
                LogHelper.tag("TESTING").d("TEST: ${e.message}")
                val host = target as MessageHost
                val message = e.message
                // A throwable with no message is shown with the fixed fallback text, for a short
                // duration.
                host.show(message ?: "Something goes wrong", null, MessageDuration.Short)
            }
            8 -> {
                val config = value as WatchedConfig
                val watcher = target as ConfigWatcher
                // The config is compared with equals, so an equal config causes no reload; current
                // is stored before reload runs.
                if (watcher.current != config) {
                    watcher.current = config
                    watcher.reload()
                }
            }
            else -> {
                // null values are sent as a marker object
                (target as ValueChannel).send(value ?: NullMarker.VALUE)
            }
        }
    }
}
