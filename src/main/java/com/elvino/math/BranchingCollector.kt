/*
 * Routes each incoming value through one of many fixed branches chosen by the integer kind and
 * passes the outcome to a single downstream handler. Each branch casts the value to the type it
 * expects, so a value of another type makes the cast throw. Some branches map the value: they
 * unwrap store states, convert entities, apply paging mappers or read counters. Others filter it,
 * forwarding the value unchanged only when a type check or condition holds and dropping it
 * otherwise. Any kind outside 0 through 28 takes the final branch, which emits true only for
 * billing data with a subscription and without priority.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.chat.SocketEvent
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import com.elvino.math.data.model.main.chat.expert_profile.asRankInfo
import com.elvino.math.data.model.main.ticket.TicketEntity
import com.elvino.math.data.model.main.ticket.asTicket
import com.elvino.math.data.model.main.ticket.taskEstimationModel
import com.elvino.math.ui.ai_chat.models.AIChatState
import com.elvino.math.ui.ticket.model.NewTaskState.Hidden

/**
 * Collector that maps or filters each value according to [kind]
 * and forwards the result to [downstream].
 */
class BranchingCollector(
    @JvmField val downstream: ContinuationHandler,
    @JvmField val kind: Int
) : ContinuationHandler {

    override suspend fun handle(value: Any?) {
        when (kind) {
            // Kind 0 unwraps a StoreState. Only StoreValue reaches downstream. Failure and closed
            // states rethrow the throwable they hold, and a corrupt state ends collection with
            // IllegalStateException.
            0 -> when (val state = value as StoreState<*>) {
                is StoreFailure -> throw state.value
                is StoreClosed -> throw state.value
                is StoreValue -> downstream.handle(state.value)
                is StoreCorrupt -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> {
                val request = value as PagingRequest
                // Kind 1 rebuilds the request's collection as a sequential step on the request's
                // dispatcher, which must be a DispatcherContext or the cast throws. Errors in that
                // step are handed to request.recover. The result is emitted as a new
                // PagingEventHandler that keeps the original UI and hint receivers.
                val flow = CatchingFlow(
                    (request.context.dispatcher as DispatcherContext).run {
                        SequentialStep(object : CollectBlock {
                            override suspend fun collect(collector: ContinuationHandler) {
                                request.collect(collector)
                            }
                        }, this)
                    },
                    object : ErrorRecovery {
                        override fun recover(cause: Throwable): Any? = request.recover(cause)
                    }
                )
                downstream.handle(
                    PagingEventHandler(flow, request.handler.uiReceiver, request.handler.hintReceiver) { ua, ub -> request.bind(ua, ub) }
                )
            }
            // A pair whose second component is null emits nothing.
            2 -> (value as Pair<*, *>).second?.let { downstream.handle(it) }
            3 -> {
                // An EMPTY shape emits NONE, and an undersized shape leaves through the return
                // without emitting anything. For example, x 0.4 is dropped, while x 12.6 with y
                // infinite gives a rounded fixed width and the default height.
                val shape = (value as BackgroundLoadTimer).shape
                // Sizes below half a unit in either direction are skipped.
                downstream.handle(
                    when {
                        shape == BackgroundLoadTimer.EMPTY -> BitmapRepository.NONE
                        BackgroundLoadTimer.xValue(shape) >= 0.5 && BackgroundLoadTimer.yValue(shape) >= 0.5 -> BackgroundLoadTimer.xValue(shape).let { x ->
                            BackgroundLoadTimer.yValue(shape).let { y ->
                                BitmapRepository(
                                    if (x.isFinite()) FixedSize(MathUtils.roundToInt(x)) else SizeDefaults.DEFAULT,
                                    if (y.isFinite()) FixedSize(MathUtils.roundToInt(y)) else SizeDefaults.DEFAULT
                                )
                            }
                        }
                        else -> null
                    } ?: return
                )
            }
            // Kinds 4, 6, 9 and 21 run the same paging transform, each with its own item mapper.
            4 -> downstream.handle(PagingTransforms.transform(value as PagingEventHandler, ChatMapper.instance))
            5 -> downstream.handle((value as ExpertInfoEntity?)?.asRankInfo())
            6 -> downstream.handle(PagingTransforms.transform(value as PagingEventHandler, ExpertReviewMapper.instance))
            7 -> downstream.handle((value as TicketEntity).taskEstimationModel)
            8 -> downstream.handle((value as TicketEntity?)?.asTicket())
            9 -> downstream.handle(PagingTransforms.transform(value as PagingEventHandler, ResultLambda(null)))
            // Null billing data emits false.
            10 -> downstream.handle((value as BillingDataV2?)?.hasSubscription ?: false)
            11 -> {
                val state = value as AIChatState
                // The state is forwarded only once a title id or an initial screen state is
                // present.
                if (state.titleId != null || state.initialScreenState != null) {
                    downstream.handle(value)
                }
            }
            12 -> downstream.handle(ErrorLogger.booleanOrDefault((value as BillingDataV2?)?.hasSubscription, false))
            13 -> {
                // The first popular pack is selected. An empty list, or a list with no popular
                // pack, emits NONE.
                val list = value as List<CoinPackModel>
                downstream.handle(
                    list.firstOrNull { it.isPopular }?.let { CoinPackSelection(it) } ?: CoinPackSelection.NONE
                )
            }
            14 -> if (value is ContextMenuResult) downstream.handle(value)
            // Zero and negative numbers are dropped, so 3 passes and 0 does not.
            15 -> if ((value as Number).toInt() > 0) downstream.handle(value)
            // Kinds 16, 17 and 18 share identical code and emit the counter's count as an Int.
            16 -> downstream.handle((value as CountSource).counter.count.toInt())
            17 -> downstream.handle((value as CountSource).counter.count.toInt())
            18 -> downstream.handle((value as CountSource).counter.count.toInt())
            19 -> if (value is Hidden) downstream.handle(value)
            // Null billing data forwards a null balance instead of dropping the value.
            20 -> downstream.handle((value as BillingDataV2?)?.balance)
            21 -> downstream.handle(PagingTransforms.transform(value as PagingEventHandler, ReviewItemMapper.instance))
            22 -> if (value is CoinPackPurchaseResult) downstream.handle(value)
            // Kinds 23 and 25 emit true exactly when the screen state is a DomainBlock.
            23 -> downstream.handle((value as KnowledgeState).screenState is DomainBlock)
            // The state is held back until it reports itself initialized.
            24 -> if ((value as KnowledgeState).isInitialized) downstream.handle(value)
            25 -> downstream.handle((value as KnowledgeState).screenState is DomainBlock)
            26 -> if (value is ContextMenuResult) downstream.handle(value)
            27 -> if (value is SessionInput) downstream.handle(value)
            28 -> if (value is SocketEvent.EstimateQueuePopUp) downstream.handle(value)
            else -> downstream.handle(
                ErrorLogger.booleanOrDefault((value as BillingDataV2?)?.let { !it.hasPriority && it.hasSubscription }, false)
            )
        }
    }
}
