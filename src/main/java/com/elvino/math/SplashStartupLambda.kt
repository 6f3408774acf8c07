/*
 * Runs the splash startup steps in a fixed order and waits for each one. The steps are:
 * preferences ready, config update, content update, account refresh, token sync, a one-time
 * background initialization launch, background work on the IO dispatcher, and a loading block
 * limited to 5 seconds. It then picks navigation routes from preferences, waiting for the active
 * ticket id when a start popup is due, and emits the built list to navigationEvents. label records
 * the step to resume at, and the fields keep the scope and route lists alive across suspensions
 * until emitRoutes clears them.
 */
@file:Suppress("UNCHECKED_CAST")

package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.splash.SplashFragmentVM
import kotlin.coroutines.Continuation

/**
 * Runs the startup work of the splash screen and then emits the list of navigation routes.
 */
class SplashStartupLambda(
    @JvmField val splashViewModel: SplashFragmentVM,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), TwoArgFunction {

    /**
     * The route fields are set only before waiting for the active ticket id and are read back when
     * resuming at label 9 or 10.
     */
    @JvmField var popupHolder: SplashDirectionsFactory? = null
    @JvmField var routeList: ListBuilder? = null
    @JvmField var label = 0
    /**
     * Holds the coroutine scope during the startup steps and the view model while waiting for the
     * ticket id.
     */
    @JvmField var vm: Any? = null
    @JvmField var navRoutes: ListBuilder? = null
    @JvmField var pendingRoutes: ListBuilder? = null

    /**
     * Keeps the scope passed to invoke so that the first invokeSuspend can read it from vm.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = SplashStartupLambda(splashViewModel, completion as Continuation<Any?>)
        instance.vm = value
        return instance
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SplashStartupLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val resumeLabel = label
        var scope: CoroutineScope? = null
        var timeoutFailure: Throwable? = null

        when (resumeLabel) {
            0 -> {
                result.getOrThrow()
                scope = vm as CoroutineScope
                val prefs = splashViewModel.prefs
                vm = scope
                label = 1
                if (prefs.awaitReady(this) === coroutineSuspended) return coroutineSuspended
            }
            in 1..7 -> {
                scope = vm as CoroutineScope
                result.getOrThrow()
            }
            // Resuming after the timed loading: a failure is kept rather than rethrown, so startup
            // still goes on to routing.
            8 -> {
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    timeoutFailure = e
                }
            }
            // Label 9 or 10 resumes with the awaited ticket id, and which label was set records
            // whether the first popup was chosen.
            9, 10 -> {
                val routes = routeList as ListBuilder
                val pending = pendingRoutes as ListBuilder
                val nav = navRoutes as ListBuilder
                val viewModel = vm as SplashFragmentVM
                val ticketId = result.getOrThrow()
                return addPopupRoutes(viewModel, routes, pending, nav, ticketId, resumeLabel == 9)
            }
            11 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Each block runs only if the resume label shows it has not finished. Resuming at label 4
        // skips config, content and account refresh and starts with token sync; a fresh start runs
        // them all.
        if (resumeLabel <= 1) {
            val task = splashViewModel.configUpdater.updateTask()
            vm = scope
            label = 2
            if ((task as SyncTaskImpl).run(this) === coroutineSuspended) return coroutineSuspended
        }
        if (resumeLabel <= 2) {
            val task = splashViewModel.contentUpdater.updateTask()
            vm = scope
            label = 3
            if ((task as SyncTaskImpl).run(this) === coroutineSuspended) return coroutineSuspended
        }
        if (resumeLabel <= 3) {
            val task = (splashViewModel.accountRepository.get() as AccountRepository).refreshTask()
            vm = scope
            label = 4
            if (task.run(this) === coroutineSuspended) return coroutineSuspended
        }
        if (resumeLabel <= 4) {
            val tokenSync = splashViewModel.tokenSync.get() as TokenSync
            vm = scope
            label = 5
            if (tokenSync.sync(this) === coroutineSuspended) return coroutineSuspended
        }
        if (resumeLabel <= 5) {
            val initializer = splashViewModel.backgroundInit.get() as BackgroundInitializer
            vm = scope
            label = 6
            // Starts the background initialization only once
            synchronized(BackgroundInitializer.lock) {
                if (!initializer.started) {
                    // The launched job is not awaited, so startup moves on right after starting
                    // it.
                    CoroutineBuilders.launch(
                        CoroutineScopes.scopeOf(context),
                        null,
                        0,
                        BackgroundInitJob(initializer, null),
                        3
                    )
                }
            }
        }
        if (resumeLabel <= 6) {
            val work = splashViewModel.backgroundWork.get() as BackgroundWorkImpl
            vm = scope
            label = 7
            // Runs the background work on the IO dispatcher and waits for it to finish.
            val workResult = CoroutineBuilders.withContext(this, DispatcherHolder.io, BackgroundWorkBlock(work, null))
            if (workResult === coroutineSuspended) return coroutineSuspended
        }
        if (resumeLabel <= 7) {
            // Loading is limited to 5 seconds; a failure or timeout does not stop the startup
            try {
                val block = SplashLoadBlock(splashViewModel, null)
                // vm is cleared because nothing after the timed load needs the scope.
                vm = null
                label = 8
                if (CoroutineScopes.setupTimeout(TimeoutCoroutine(5000L, this), block) === coroutineSuspended) {
                    return coroutineSuspended
                }
            } catch (e: Throwable) {
                timeoutFailure = e
            }
        }
        if (timeoutFailure == null) Result.success(Unit) else Result.failure<Unit>(timeoutFailure)

        val viewModel = splashViewModel
        val routes = ListBuilder()
        val direction: ActionDirection
        if (!viewModel.prefs.isOnboardingPassed()) {
            direction = ActionDirection(R.id.setupOnboarding)
        } else {
            if (viewModel.prefs.shouldShowStartPopup()) {
                val popupType = viewModel.prefs.startPopupType()
                // A mapped value of 1 for the popup type leads to the subscription offer screen;
                // any other value leads to the plain subscription screen.
                val firstPopup = SplashWhenMappings.startPopupTypeMap[popupType.ordinal] == 1
                val directions = SplashDirections.factory
                // The tickets screen comes first. addPopupRoutes later appends the open-ticket
                // route and the subscription route to this same list.
                routes.add(ActionDirection(R.id.setupTickets))
                val ticketIdFlow = (viewModel.ticketsRepository as TicketsRepositoryImpl).activeTicketIdFlow()
                vm = viewModel
                navRoutes = routes
                pendingRoutes = routes
                popupHolder = directions
                routeList = routes
                label = if (firstPopup) 9 else 10
                // If this suspends, the routes and the popup choice are restored from the fields
                // and the label at 9 or 10.
                val ticketId = FlowOperators.awaitFirst(ticketIdFlow, this)
                if (ticketId === coroutineSuspended) return coroutineSuspended
                return addPopupRoutes(viewModel, routes, routes, routes, ticketId, firstPopup)
            }
            val prefs = viewModel.prefs
            // With no popup due, an active ticket is opened directly; otherwise only the tickets
            // screen is routed.
            if (prefs.hasActiveTicket) {
                val info = TicketInfo(viewModel.prefs.currentTicketId())
                routes.add(OpenTicketDirection(info))
                return emitRoutes(routes)
            }
            direction = ActionDirection(R.id.setupTickets)
        }
        routes.add(direction)
        return emitRoutes(routes)
    }

    /**
     * Appends the ticket route, using the awaited id or, when it is null, the current ticket id
     * from prefs. It then appends the subscription route and emits. routes, pending and nav are
     * the same list in every call made here.
     */
    private fun addPopupRoutes(
        viewModel: SplashFragmentVM,
        routes: ListBuilder,
        pending: ListBuilder,
        nav: ListBuilder,
        value: Any?,
        firstPopup: Boolean
    ): Any? {
        val ticketId = value as Int?
        val resolvedId = ticketId ?: viewModel.prefs.currentTicketId()
        val info = TicketInfo(resolvedId)
        routes.add(OpenTicketDirection(info))
        val source = SbsScreenLaunchSource.AppStartPopup
        val subscriptionRoute: Any = if (firstPopup) {
            SubscriptionOfferDirection(source)
        } else {
            SubscriptionDirection(source)
        }
        pending.add(subscriptionRoute)
        return emitRoutes(nav)
    }

    /**
     * Builds the final list and clears the held fields so the route lists and view model are not
     * kept. It then sets label 11 so that a resumption after a suspended emit just returns Unit.
     */
    private fun emitRoutes(routes: ListBuilder): Any? {
        val finalRoutes = CollectionBuilders.build(routes)
        val events = splashViewModel.navigationEvents
        vm = null
        navRoutes = null
        pendingRoutes = null
        popupHolder = null
        routeList = null
        label = 11
        if (events.emit(finalRoutes, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        return Unit
    }
}
