package com.elvino.math

import com.elvino.math.data.model.main.chat.SocketEvent
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The expert chat's comments controller (DI id 48): listens to the socket's events and, when a
 * ticket gets a new message, loads that ticket's comments, tells the ticket's listeners which
 * comments arrived and reloads the ticket row.
 */
class CommentsSyncManager(
    val socketEvents: SocketEventEmitter,
    val settings: UserPreferences,
    val commentsDao: CommentsDao,
    val chatRepository: ChatRepository2,
    val userSyncManager: SyncManager,
    val connectivity: TicketRepositoryImpl,
    val context: android.content.Context? = null,
) : StateHolder3 {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var eventsJob: Job? = null

    /** The tickets a chat is open on. */
    val subscribedTickets = mutableSetOf<Int>()

    /** (ticket id, listener) for every chat listening to its ticket's comments. */
    val pendingEntries = mutableListOf<Pair<Int, CommentsSyncListener>>()

    /** The signed-in user's uuid, null when nobody is signed in. */
    fun currentUserId(): String? = settings.userUuid

    /** Starts listening to the socket's events (once) and opens the connection. */
    @Synchronized
    override fun connect() {
        if (eventsJob == null) {
            eventsJob = socketEvents.socketScope
                .onEach { event -> onEvent(event) }
                .launchIn(scope)
        }
        if (!socketEvents.socket.connected()) {
            socketEvents.socket.connect()
        }
    }

    @Synchronized
    override fun subscribe(ticketId: Int) {
        subscribedTickets.add(ticketId)
        connect()
    }

    @Synchronized
    override fun addListener(ticketId: Int, listener: CommentsSyncListener) {
        pendingEntries.add(ticketId to listener)
    }

    @Synchronized
    override fun removeListener(listener: CommentsSyncListener) {
        pendingEntries.removeAll { it.second === listener }
    }

    private fun onEvent(event: SocketEvent) {
        event.log()
        when (event) {
            is SocketEvent.NewMessageEvent -> scope.launch { syncCommentsOnline(event.ticketId) }
            is SocketEvent.SolutionEvent -> scope.launch { syncCommentsOnline(event.ticketId) }
            is SocketEvent.ExpertTyping -> expertTyping.tryEmit(event.ticketId)
            is SocketEvent.TaskEstimationEvent -> scope.launch { connectivity.fetchTicketById(event.response.ticketId) }
            // The account's data (user/userdata) carries its billing state.
            is SocketEvent.Balance -> userSyncManager.syncAuthData()
            SocketEvent.Connected, SocketEvent.Reconnected -> onConnected()
            else -> Unit
        }
    }

    /**
     * Loads the ticket's comments (one retry after an I/O error), hands the new ones' ids to the
     * ticket's listeners and reloads the ticket.
     */
    suspend fun syncCommentsOnline(ticketId: Int) {
        // Without a current user nothing is loaded, not even the ticket.
        if (currentUserId() == null) return
        val listeners = synchronized(this) { pendingEntries.filter { it.first == ticketId } }
        val hasPendingEntries = listeners.isNotEmpty()

        val unsyncedCommentsResult = try {
            chatRepository.getUnsyncedComments(ticketId, hasPendingEntries, true)
        } catch (e: IOException) {
            ErrorLogger.e(e)
            delay(100L)
            try {
                chatRepository.getUnsyncedComments(ticketId, hasPendingEntries, true)
            } catch (retryError: IOException) {
                ErrorLogger.e(retryError)
                null
            }
        }

        // A failed result is ignored, and an empty list notifies no listener.
        unsyncedCommentsResult?.onSuccess { unsyncedComments ->
            if (unsyncedComments.isNotEmpty()) {
                listeners.forEach { (_, listener) ->
                    listener.onCommentsSynced(unsyncedComments.map { it.id })
                }
            }
        }

        connectivity.fetchTicketById(ticketId)
    }

    /** The ids of the tickets whose expert is typing, as the socket tells them (expert_typing). */
    val expertTyping = kotlinx.coroutines.flow.MutableSharedFlow<Int>(extraBufferCapacity = 16)

    /**
     * On (re)connection: joins the user's room (JoinRequest) and, the service being reachable again,
     * resends the messages whose sending failed (ChatSyncWorker).
     */
    private fun onConnected() {
        val uuid = currentUserId() ?: return
        socketEvents.socket.emit("join", org.json.JSONObject(com.google.gson.Gson().toJson(
            com.elvino.math.data.model.main.chat.JoinRequest(uuid))))
        context?.let { com.elvino.math.data.features.main.chat.remote.ChatSyncWorker.resend(it) }
    }
}
