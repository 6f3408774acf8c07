/*
 * Helpers for Kotlin flows and paging. They choose the newer of two paging states and add chat
 * date headers. The FlowCollector extensions either emit one transformed value or hand the
 * collector to another flow through emitAll, which suspends until that flow completes.
 */
package com.elvino.math

import androidx.paging.LoadType
import androidx.paging.PagingState
import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal fun pickNewerPagingState(
    previous: PagingState,
    current: PagingState,
    loadType: LoadType,
): PagingState {
    // Current wins only when its position is higher, or equal and shouldReplaceLoad returns true;
    // previous 3 and current 3 keeps previous unless it does.
    val replace =
        current.position > previous.position ||
            (current.position >= previous.position &&
                shouldReplaceLoad(current.items, previous.items, loadType))
    return if (replace) current else previous
}

// Returns a date header when the chat crosses into another day between two items.
internal fun AIChatFragmentVM.dateHeaderBetween(
    before: ChatItem?,
    after: ChatItem?,
): ChatDateHeader? {
    var header: ChatDateHeader? = null
    if (before != null) {
        // With no item after, before's day is always used; a null before gives no header.
        if (after == null) {
            header = ChatDateHeader(formatDay(toCalendar(before.timestamp)))
        } else {
            val afterDay = toCalendar(after.timestamp)
            val beforeDay = toCalendar(before.timestamp)
            // Year and day-of-year values are compared. A header with before's day appears only
            // when after's day is earlier.
            val afterYear = afterDay.get(Calendar.YEAR)
            val beforeYear = beforeDay.get(Calendar.YEAR)
            // Example: same year, after on day-of-year 39 and before on 40 gives a header; equal
            // days give none.
            if (afterYear < beforeYear ||
                (afterYear == beforeYear &&
                    afterDay.get(Calendar.DAY_OF_YEAR) < beforeDay.get(Calendar.DAY_OF_YEAR))
            ) {
                header = ChatDateHeader(formatDay(beforeDay))
            }
        }
    }
    return header
}

internal suspend fun FlowCollector<Any?>.emitItemsAt(source: SelectionSource, index: Int) {
    // The cast throws unless source is a SelectionSourceImpl.
    val store = (source as SelectionSourceImpl).store
    emitAll(adaptFlow(StoreItemFlow(store, index, 1)))
}

internal suspend fun FlowCollector<Any?>.emitFavoriteState(
    viewModel: KnowledgeFragmentVM,
    item: KnowledgeItem,
) {
    val repository = viewModel.repository as KnowledgeRepositoryImpl
    val id = item.id
    val dao = repository.dao
    // Observes the favourite flag of a single knowledge entry
    val query = RoomQuery.acquire(1, "SELECT is_favorite FROM knowledge WHERE id = ?")
    // The entry's id fills the query's only placeholder.
    query.bindString(1, id)
    val tables = arrayOf("knowledge")
    // The knowledge table name is passed together with the query, so the flow is tied to that
    // table.
    val source = QueryFlows.createFlow(dao.database, tables, FavoriteQueryCallable(dao, query, 4))
    emitAll(FavoriteStateFlow(source, viewModel, item, 0))
}

internal suspend fun <T, R> FlowCollector<R>.emitTransformed(
    value: T,
    transform: suspend (T) -> R,
) {
    emit(transform(value))
}

internal suspend fun <R> FlowCollector<R>.emitCombined(
    values: Array<Any?>,
    transform: suspend (Any?, Any?, Any?) -> R,
) {
    // values needs at least three elements, and anything after the third is ignored.
    emit(transform(values[0], values[1], values[2]))
}
