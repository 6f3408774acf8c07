package com.elvino.math

class ScreenDataLoader(
    private val dataSource: Marker12,
    private val cacheHolder: KeyHolder,
    private val filterHolder: BackoffState,
    private val sortHolder: KeyHolder,
    private val listHolder: KeyHolder,
    private val counterHolder: BooleanHolder,
    private val loadingFlag: ChatStateHolder,
    private val errorFlag: ChatStateHolder,
    private val progressCallback: Function1<Float, Unit>,
    private val resultFlag: ChatStateHolder,
) {
    /**
     * The accumulator, counters and collected list are new on every call, so each load starts
     * empty, and all work runs inside one dataSource transaction.
     */
    suspend fun load() {
        val accumulator = KeyHolder()
        val counters = FlingTracker()
        val collected = ArrayList<Any>()
        dataSource.runInTransaction(
            SwipeSettleCoroutine(
                cacheHolder, accumulator, counters, collected,
                filterHolder, sortHolder, listHolder, counterHolder,
                loadingFlag, errorFlag, progressCallback, resultFlag,
            )
        )
    }
}
