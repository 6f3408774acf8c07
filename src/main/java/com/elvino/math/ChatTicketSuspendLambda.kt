/*
 * Produces chat screen values for a view model and picks one of four behaviours by caseId: a date
 * separator between two timed messages, the bottom action flow for a ticket id, the ticket status
 * banner built from billing data and ticket state, or the chat state flow of a session. invoke is
 * the entry point. For cases 0 and 2 it builds a fresh instance, stores the two inputs in firstArg
 * and secondArg, runs invokeSuspend at once and returns its value. Cases 1 and 3 go through
 * invokeWithCollector instead, which does the same with a flow collector. invokeSuspend then
 * forwards a whole flow into that collector and uses label to resume after the emit suspends.
 */
@file:Suppress("UNCHECKED_CAST")

package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.ui.chat.ChatFragmentVMNew
import com.elvino.math.ui.pop_up.PopUpConfig
import com.elvino.math.utils.TextData
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/**
 * Holds four chat lambdas; [caseId] picks the one this instance runs:
 * 0 - date separator between two messages, 1 - bottom action flow for the selected ticket,
 * 2 - ticket status banner, 3 - chat state flow of the current session.
 */
class ChatTicketSuspendLambda(
    @JvmField val viewModel: ChatFragmentVMNew,
    continuation: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(3, continuation), ThreeArgFunction {

    /**
     * First input, stored by invoke or invokeWithCollector before invokeSuspend runs. It is the
     * current message in case 0, the billing data in case 2 and the flow collector in cases 1 and
     * 3.
     */
    @JvmField var firstArg: Any? = null
    /**
     * Second input. It is the previous message in case 0, the ticket id in case 1, the ticket
     * state in case 2 and the chat session in case 3.
     */
    @JvmField var secondArg: Any? = null
    /**
     * Resume point. 0 means not started; cases 1 and 3 set it to 1 before emitAll, so a later
     * resumption only checks the result and finishes.
     */
    @JvmField var label = 0

    /**
     * Same as the primary constructor with the first two parameters swapped; invokeWithCollector
     * calls this form.
     */
    constructor(continuation: Continuation<Any?>?, viewModel: ChatFragmentVMNew, caseId: Int) :
        this(viewModel, continuation, caseId)

    /**
     * Never runs the work on this instance itself. Each call builds a new instance, so separate
     * invocations do not share firstArg, secondArg or label.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val caseId = this.caseId
        val viewModel = viewModel
        return when (caseId) {
            0 -> {
                val lambda = ChatTicketSuspendLambda(viewModel, p3 as Continuation<Any?>, 0)
                lambda.firstArg = p1 as TimedMessage?
                lambda.secondArg = p2 as TimedMessage?
                lambda.invokeSuspend(Result.success(Unit))
            }
            // Any caseId other than 0 and 2 reaches invokeWithCollector, which runs case 1 for
            // caseId 1 and case 3 for every other value.
            1 -> invokeWithCollector(p1 as FlowCollector, p2, p3 as Continuation<Any?>)
            2 -> {
                val lambda = ChatTicketSuspendLambda(viewModel, p3 as Continuation<Any?>, 2)
                lambda.firstArg = p1 as BillingDataV2?
                lambda.secondArg = p2 as TicketState?
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> invokeWithCollector(p1 as FlowCollector, p2, p3 as Continuation<Any?>)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val caseId = this.caseId
        val viewModel = viewModel
        return when (caseId) {
            0 -> {
                // This case finishes without suspending, so any label other than 0 means the
                // instance was resumed in a way it does not expect.
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                val current = firstArg as TimedMessage?
                val previous = secondArg as TimedMessage?
                var separator: Any? = null
                // A null current message gives no separator. A null previous message means the
                // current one is the first, so it always gets a separator.
                if (current != null) {
                    val time = current.timestamp
                    if (previous == null) {
                        val calendar = CalendarUtils.toCalendar(time)
                        separator = DateSeparator(calendar.timeInMillis, CalendarUtils.formatDate(calendar))
                    } else {
                        val previousCalendar = CalendarUtils.toCalendar(previous.timestamp)
                        val calendar = CalendarUtils.toCalendar(time)
                        // Year is compared first and day of year second. Previous at day 40 and
                        // current at day 41 of the same year gives a separator; both at day 41
                        // gives null. Previous at day 365 of one year with current at day 1 of the
                        // next also gives one, because the year is smaller. A current message on
                        // an earlier day gives null.
                        val previousYear = previousCalendar.get(Calendar.YEAR)
                        val year = calendar.get(Calendar.YEAR)
                        // A separator is added when the message falls on a later day than the previous one
                        if (previousYear < year ||
                            (previousYear == year &&
                                previousCalendar.get(Calendar.DAY_OF_YEAR) < calendar.get(Calendar.DAY_OF_YEAR))
                        ) {
                            separator = DateSeparator(calendar.timeInMillis, CalendarUtils.formatDate(calendar))
                        }
                    }
                }
                separator
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // Label 1 means an earlier emitAll suspended and has now completed, so only its
                // result is checked before returning Unit.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as FlowCollector
                    // A null id, or the id stored in prefs as the current ticket, gives a single
                    // state offering to create a new task. Any other id is watched in the
                    // database.
                    val taskId = secondArg as Int?
                    val dataFlow = if (taskId == viewModel.prefs.currentTicketId() || taskId == null) {
                        val title = TextData.TextRes(R.string.create_new_task)
                        val onClick = ChatActionLambda(viewModel, 1)
                        val button = ActionButton(title, true, onClick)
                        val type = ChatActionType.CREATE_NEW_TASK
                        FlowOperators.flowOf(ChatActionState(null, null, button, type))
                    } else {
                        val intValue: Int = taskId
                        // Reaches the database by casting to the concrete repository and DAO
                        // types.
                        val dao = (viewModel.ticketsRepository as TicketsRepositoryImpl).ticketsDao as TicketsDaoImpl
                        // Binds the id as the only argument of the query; the tables array lists
                        // the table the resulting flow is tied to.
                        val query = RoomQueries.acquire(1, "SELECT * FROM tickets WHERE id = ?")
                        query.bindLong(1, intValue.toLong())
                        val tables = arrayOf("tickets")
                        val callable = TicketByIdCallable(dao, query)
                        val queryFlow = RoomFlows.createFlow(dao.database, tables, callable)
                        // Query results pass through FlowMap and distinctValues, then
                        // ChatStateFlow with mode 1. nonNullValues keeps only non-null states for
                        // the collector.
                        val distinct = FlowOperators.distinctValues(FlowMap(queryFlow, 8))
                        FlowOperators.nonNullValues(ChatStateFlow(distinct, viewModel, 1))
                    }
                    // Set before emitAll so that, if the emit suspends, resumption lands in the
                    // label 1 branch instead of building the flow again.
                    label = 1
                    if (FlowOperators.emitAll(collector, dataFlow, this) === suspended) return suspended
                }
                Unit
            }
            2 -> {
                if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                result.getOrThrow()
                val billingData = firstArg as BillingDataV2
                val ticketState = secondArg as TicketState
                // The banner already on screen; it is used only to hide it when the new status has
                // no texts.
                val currentStatus = (viewModel.uiState.value as ChatUiState).ticketBanner.status
                // Status by ordinal: 0 is waiting for lock, 1 is waiting for solve and 2 is
                // solved. Any other ordinal gives no texts.
                val texts = when (ticketState.status.ordinal) {
                    0 -> TextData.TextRes(R.string.waiting_for_lock_title) to
                        TextData.TextRes(R.string.estimated_wait_time)
                    1 -> TextData.TextRes(R.string.waiting_for_solve_title) to
                        TextData.TextRes(R.string.estimated_wait_time)
                    2 -> TextData.TextRes(R.string.task_is_solved_title) to
                        TextData.TextRes(R.string.check_your_solution)
                    else -> null
                }
                var statusState: Any? = null
                if (texts == null) {
                    // Nothing to show for this status: hide the current banner
                    if (currentStatus != null) {
                        // Copies every field of the current banner and changes only the step to
                        // Hidden. With no banner on screen the result stays null.
                        statusState = TicketStatusState(
                            currentStatus.title,
                            currentStatus.description,
                            currentStatus.timer,
                            currentStatus.popUpConfig,
                            TicketStatusStep.Hidden,
                            currentStatus.onPriorityClick,
                            currentStatus.hasPriority
                        )
                    }
                } else {
                    val (title, description) = texts
                    val status = ticketState.status
                    val statusOrdinal = status.ordinal
                    // Only the two waiting statuses get a countdown timer and a pop-up; the solved
                    // status gets null for both.
                    val timerAndPopUp = if (statusOrdinal != 0 && statusOrdinal != 1) {
                        null to null
                    } else {
                        val startTime = ticketState.waitInfo().startTime
                        val durationSeconds = ticketState.waitInfo().durationSeconds
                        val elapsedSeconds = ticketState.waitInfo().elapsedSeconds
                        // Built from the wait info's duration, elapsed seconds and start time.
                        val timer = WaitTimer(durationSeconds, elapsedSeconds, startTime)
                        val waitingForSolve = TicketStatus.WAITING_FOR_SOLVE
                        val popUpTitle = if (status == waitingForSolve) {
                            TextData.TextRes(R.string.need_more_time_solve_title)
                        } else {
                            TextData.TextRes(R.string.need_more_time_lock_title)
                        }
                        val args = arrayOfNulls<Any>(1)
                        val descriptionRes: Int
                        if (status == waitingForSolve) {
                            // The pop-up text takes the wait duration in whole minutes. TimeUnit
                            // truncates, so 600 seconds gives 10 and 90 seconds gives 1.
                            args[0] = TimeUnit.SECONDS.toMinutes(ticketState.waitInfo().durationSeconds.toLong())
                            descriptionRes = R.string.need_more_time_solve_description
                        } else {
                            args[0] = TimeUnit.SECONDS.toMinutes(ticketState.waitInfo().durationSeconds.toLong())
                            descriptionRes = R.string.need_more_time_lock_description
                        }
                        val popUpDescription = UiTexts.format(descriptionRes, args)
                        val gotIt = TextData.TextRes(R.string.got_it)
                        val config = PopUpConfig(popUpTitle, gotIt, popUpDescription)
                        Pair(timer, config)
                    }
                    val (timer, config) = timerAndPopUp
                    // Only ordinals 0, 1 and 2 reach this point, because other ordinals took the
                    // texts == null branch, so the else branch means solved.
                    val step = when (status.ordinal) {
                        0 -> TicketStatusStep.WaitingForLock
                        1 -> TicketStatusStep.WaitingForSolve
                        else -> TicketStatusStep.Solved
                    }
                    var priorityAction: ChatActionLambda? = null
                    // The priority action is offered only to users who have a subscription but no
                    // priority. With priority, or without a subscription, it stays null.
                    if (!billingData.hasPriority && billingData.hasSubscription) {
                        priorityAction = ChatActionLambda(viewModel, 20)
                    }
                    val hasPriority = billingData.hasPriority
                    statusState = TicketStatusState(title, description, timer, config, step, priorityAction, hasPriority)
                }
                statusState
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val collector = firstArg as FlowCollector
                    // Reads the flow held by the session's messages value once and wraps it in
                    // ChatStateFlow with mode 0.
                    val messages = (secondArg as ChatSession).messages.value as Flow
                    val chatStateFlow = ChatStateFlow(messages, viewModel, 0)
                    // Same resume handling as case 1: label 1 set before emitAll means a
                    // resumption just returns Unit.
                    label = 1
                    if (FlowOperators.emitAll(collector, chatStateFlow, this) === suspended) return suspended
                }
                Unit
            }
        }
    }

    /**
     * Creates a fresh instance holding the collector and value, then starts it. caseId 1 keeps
     * case 1 and every other caseId runs case 3. It returns COROUTINE_SUSPENDED when emitAll
     * suspends and Unit otherwise.
     */
    fun invokeWithCollector(collector: FlowCollector, value: Any?, continuation: Continuation<Any?>): Any? {
        val caseId = this.caseId
        val viewModel = viewModel
        return when (caseId) {
            1 -> {
                val lambda = ChatTicketSuspendLambda(continuation, viewModel, 1)
                lambda.firstArg = collector
                lambda.secondArg = value
                lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val lambda = ChatTicketSuspendLambda(continuation, viewModel, 3)
                lambda.firstArg = collector
                lambda.secondArg = value
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }
}
