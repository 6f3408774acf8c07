/*
 * Exposes ticket actions through TicketSource: the four path and close calls first require a
 * stored user uuid, then forward to chatRepository with ticketId, while sync and cursor fetches
 * hand this instance to helper functions run on Dispatchers2.dispatcher. It also keeps ticketFlow,
 * a Room-backed stream of the ticket row that falls back to a single TaskEstimationModel.EMPTY.
 */
package com.elvino.math

import android.content.Context
import com.elvino.math.data.Database
import kotlinx.coroutines.withContext
import androidx.room.CoroutinesRoom

class TicketRepositoryImpl2(
    context: Context,
    settings: UserPreferences,
    chatRepository: ChatRepository2,
    repository: TicketRepositoryImpl,
    database: Database,
    chatRemoteMediator: ChatDeps,
    ticketId: Int?,
) : TicketSource {

    private val context: Context = context
    private val settings: UserPreferences = settings
    private val chatRepository: ChatRepository2 = chatRepository
    private val database: Database = database
    private val chatRemoteMediator: ChatDeps = chatRemoteMediator
    private val ticketId: Int? = ticketId

    /**
     * Built only on first read, from the same context and database the class holds.
     */
    private val chatDeps by lazy {
        ChatDeps(
            context = context,
            database = database,
            commentsDao = database.commentsDao,
            keyDao = database.ticketIssueDao,
            api = context.getChatApi,
        )
    }

    private val ticketDao: TaskOverdueDao = database.commentsDao

    // Observes the ticket row for ticketId; without an id (or a flow) it emits an empty model.
    private val ticketFlow: DispatcherContext = if (ticketId != null) {
        // The cast throws ClassCastException unless repository.local is a TicketDaoImpl.
        val localDao = repository.local as TicketDaoImpl
        // The query has one bind argument, and index 1 receives ticketId widened to Long.
        val query = RoomSql.create(1, "SELECT * FROM tickets WHERE id = ?").apply {
            bindLong(1, ticketId.toLong())
        }
        // createFlow reruns ticketCallable whenever the tickets table is invalidated, outside a
        // transaction, and a null result from asFlowOrNull falls back to EMPTY.
        CoroutineUtils.asFlowOrNull(
            MappedFlow(
                CoroutineUtils.adaptFlow(
                    CoroutinesRoom.createFlow(
                        localDao.database,
                        false,
                        arrayOf("tickets"),
                        ticketCallable(localDao, query),
                    ),
                ),
                7,
            ),
        ) ?: CoroutineUtils.flowOfValue(TaskEstimationModel.EMPTY)
    } else {
        CoroutineUtils.flowOfValue(TaskEstimationModel.EMPTY)
    }

    /**
     * Loads 20 items per page and asks for the next page when 10 remain; without placeholders the
     * list holds only loaded items.
     */
    private val pagingConfig: PagingConfig = PagingConfig(
        pageSize = 20,
        prefetchDistance = 10,
        enablePlaceholders = false,
    )

    /**
     * withContext runs the helper on Dispatchers2.dispatcher, then returns its Result in the
     * caller's context.
     */
    suspend fun syncTickets(): Result<Unit> = withContext(Dispatchers2.dispatcher) {
        syncTicketsOnIo(this@TicketRepositoryImpl2)
    }

    override suspend fun fetchTicket(path: String): Result<Unit> {
        // With no uuid this returns a failure without calling chatRepository; otherwise ticketId
        // must be non-null, because !! throws on null.
        settings.userUuid ?: return Result.failure(IllegalStateException("No uuid present"))
        return chatRepository.askQuestion(ticketId!!, path)
    }

    override suspend fun updateTicket(path: String): Result<Unit> {
        settings.userUuid ?: return Result.failure(IllegalStateException("No uuid present"))
        return chatRepository.closePopUp(ticketId!!, path)
    }

    override suspend fun deleteTicket(): Result<Unit> {
        settings.userUuid ?: return Result.failure(IllegalStateException("No uuid present"))
        return chatRepository.closeTicket(ticketId!!)
    }

    override suspend fun fetchTicketsSince(path: String): Result<Unit> {
        settings.userUuid ?: return Result.failure(IllegalStateException("No uuid present"))
        return chatRepository.dismissPopUp(ticketId!!, path)
    }

    override suspend fun fetchTicketsBefore(path: String, cursor: Long?): Result<Unit> {
        // A null cursor is passed to the helper unchanged.
        return withContext(Dispatchers2.dispatcher) {
            fetchTicketsSinceOnIo(this@TicketRepositoryImpl2, cursor, path)
        }
    }

    override suspend fun fetchTicketsAfter(path: String, cursor: Long?): Result<Unit> {
        return withContext(Dispatchers2.dispatcher) {
            fetchTicketsAfterOnIo(this@TicketRepositoryImpl2, cursor, path)
        }
    }
}
