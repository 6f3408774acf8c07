package com.elvino.math

import com.elvino.math.ui.premium.PremiumServiceVM

/**
 * Turns the view model's state stream into live data and emits it from the given scope.
 */
class PremiumServiceCollector(
    private val viewModel: PremiumServiceVM,
) {
    suspend fun collect(scope: LiveDataEmitScope) {
        val stream = MappedStream(viewModel.repository.stateStream(), 29)
        val liveData: ObservableData =
            TimedLiveData(EmptyContext.INSTANCE, 5000L, StreamEmitBlock(stream, null))
        // A stream that already holds a value seeds the live data right away.
        val source: Any = stream
        if (source is ValueStream) {
            // LiveData allows setValue only on the main thread, so other threads use postValue.
            val isMainThread = MainThreadChecker.getInstance().isMainThread()
            val value = source.getValue()
            if (isMainThread) {
                liveData.setValue(value)
            } else {
                liveData.postValue(value)
            }
        }
        // The emit scope then takes its values from this live data, which keeps its source for
        // 5000 ms.
        CoroutineBuilders.withContext(scope.context, EmitSourceBlock(scope, liveData, null))
    }
}
