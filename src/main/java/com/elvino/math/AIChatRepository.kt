/*
 * Keeps the chat history in a local message store, exposes it as paged data and sends new user
 * messages to an AI sender whose streamed reply is written back into the store row by row.
 * sendMessage saves the user and reply rows, takes the earlier history, then either stops, flags
 * an error, or streams text into the reply row. The sender is built on first use from a system
 * prompt from remote config and a history read once. streamResponse runs the send work as a flow
 * on the IO dispatcher.
 */
package com.elvino.math

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.elvino.math.data.model.main.ai_chat.AIAssistantsScreenConfig
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIRequest
import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import com.elvino.math.data.model.main.ai_chat.asAIAnalyticsRequest
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class AIChatRepository @Inject constructor(
    val api: AIChatApi,
    val dao: AIChatMessageStore,
    val remoteConfigRepository: FirebaseRemoteConfigRepository,
    val settingsRepository: UserPreferences,
    val timeProvider: AIChatTimeProvider,
    private val aiChatMessageSenderFactory: AIChatMessageSenderFactory
) : AIChatContract {

  // Selected assistant, encoded as categoryIndex * 100 + assistantIndex.
  var selectedAssistantId: Int? = null

  /**
   * Read on first access by blocking the calling thread, then kept for the repository's lifetime.
   */
  private val recentMessages by lazy {
    runBlocking { dao.getRecentMessages() }
  }

  var aiMessageSender: AIChatMessageSender by LazyDelegate { createMessageSender() }

  /**
   * Loads 20 rows first, then pages of 10, keeping at most 50 rows in memory.
   */
  override val messageFlow = Pager(
      PagingConfig(pageSize = 10, prefetchDistance = 0, initialLoadSize = 20, maxSize = 50)
  ) { AIChatMessagePagingSource(dao) }
      .flow
      .map { pagingData -> pagingData }
      .flowOn(Dispatchers.IO)

  /**
   * temp is the reply row that receives the streamed text; lastMessage, when present, is stored
   * alongside it and its text is what gets sent.
   */
  suspend fun sendMessage(restricted: FlowCollector<AIResponseLoadingStatus>, isTyping: Boolean, lastMessage: AIChatMessageEntity?, temp: AIChatMessageEntity) {
    var messageEntity = temp
    var lastMessage1 = lastMessage
    try {
      var messages = arrayOf(messageEntity)
      lastMessage1?.let { message ->
        api.storeAnalytics(message.asAIAnalyticsRequest())
        messages += message
      }

      // Read before the insert below, so the history handed to the sender excludes the rows of
      // this send.
      val dbMessages = dao.getRecentMessages()
      dao.insertMessages(messages)

      // The rows are saved, but no request is made.
      if (isTyping) {
        restricted.emit(AIResponseLoadingStatus.Idle)
        return
      }

      val hasConfig = remoteConfigRepository.getConfig() != null
      if (!hasConfig) {
        dao.insertMessages(arrayOf(messageEntity.copy(isError = true)))
        restricted.emit(AIResponseLoadingStatus.Failed)
        return
      }

      // Each callback replaces the reply row's text with the given content and rewrites that row.
      aiMessageSender.send(lastMessage1?.message, dbMessages) { content ->
        messageEntity = messageEntity.copy(message = content)
        dao.insertMessages(arrayOf(messageEntity))
      }

      restricted.emit(AIResponseLoadingStatus.Idle)
      lastMessage1?.let { _ ->
        api.storeAnalytics(messageEntity.asAIAnalyticsRequest())
      }
    } catch (e: CancellationException) {
      // NonCancellable lets the error flag be written even though the coroutine is being
      // cancelled.
      withContext(NonCancellable) {
        dao.insertMessages(arrayOf(messageEntity.copy(isError = true)))
      }
    } catch (e: Exception) {
      persistMessages(lastMessage1, messageEntity)
      restricted.emit(AIResponseLoadingStatus.Failed)
    }
  }

  fun createMessageSender(): AIChatMessageSender {
    val historyMessages = recentMessages
    val config = remoteConfigRepository.getConfig()
    val aiAssistantMessage = if (config != null) {
      // A false or null aiTarget uses the general prompt; otherwise the id is split, e.g. 203
      // gives category 2 and assistant 3, and any index out of range gives no prompt.
      if (settingsRepository.aiTarget != true) {
        AIRequest.AIMessage("system", config.systemMessage)
      } else {
        selectedAssistantId?.let { assistantId ->
          remoteConfigRepository.getConfigByKey(AIAssistantsScreenConfig::class.java, "aiAssistants")
            ?.categories?.getOrNull(assistantId / 100)
            ?.assistants?.getOrNull(assistantId % 100)
            ?.systemMessage
            ?.let { AIRequest.AIMessage("system", it) }
        }
      }
    } else {
      null
    }

    return aiChatMessageSenderFactory.create(
      aiAssistantMessage,
      historyMessages
    )
  }

  /**
   * 0 when no remote config is loaded.
   */
  override val inputLimit: Int
    get() = remoteConfigRepository.getConfig()?.inputLimit ?: 0

  /**
   * A reply with partial text is kept and flagged; an empty reply row is deleted and the user's
   * message is flagged instead.
   */
  suspend fun persistMessages(lastMessage: AIChatMessageEntity?, message: AIChatMessageEntity) {
    if (message.message.isNotEmpty()) {
      dao.insertMessages(arrayOf(message.copy(isError = true)))
    } else {
      dao.deleteMessage(message)
      if (lastMessage !== null) {
        dao.insertMessages(arrayOf(lastMessage.copy(isError = true)))
      }
    }
  }

  override suspend fun isLastMessageError(): Boolean {
    // False when the store has no messages.
    return dao.getLastMessage()?.isError == true
  }

  override suspend fun checkBillingMessage() {
    if (dao.hasBillingMessage()) {
      dao.deleteBillingMessage()
      // Sends again with no new text and collects every status until the flow ends.
      streamResponse(null).collect()
    }
  }

  // The free-limit check, the new (or retried) rows and the send are in AIChatSaveCoroutine.
  override fun streamResponse(message: String?): Flow<AIResponseLoadingStatus> = flow {
    AIChatSaveCoroutine(this@AIChatRepository, message).invoke(this)
  }.flowOn(Dispatchers.IO)

  override suspend fun clearMessages() = dao.clearMessages()
}
