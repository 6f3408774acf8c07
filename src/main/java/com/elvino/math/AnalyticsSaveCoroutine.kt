package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEntity
import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AnalyticsSaveCoroutine(private val rawName: String, private val repository: AnalyticsDatabase2, private val event: AnalyticsEvent) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // If the name cannot be converted, nothing is saved and null is returned.
        val name = rawName.toEventValue() ?: return null
        val store = repository.store
        val entity = AnalyticsEntity(event.tableName, event.projectId, name)
        // The write runs on the store's dispatcher and suspends until it finishes.
        withContext(store.dispatcher, StoreTask(3, store, entity))
        return Unit
    }
}
