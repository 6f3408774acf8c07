/*
 * Stores one analytics record per call by packing the event's table name, project id and the given
 * name into an AnalyticsEntity and inserting it through the local repository.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEntity
import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class AnalyticsSaveCoroutine(private val rawName: String, private val repository: AnalyticsLocalRepository, private val event: AnalyticsEvent) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A blank name returns null before any repository call; otherwise the insert runs and Unit
        // is returned.
        val name = rawName.takeUnless { it.isBlank() } ?: return null
        val entity = AnalyticsEntity(event.tableName, event.projectId, name)
        repository.insert(entity)
        return Unit
    }
}
