package com.elvino.math

import com.elvino.math.data.model.common.analylics.LoginAnalyticsEvent
import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Login-flow analytics (provider 69, ServiceModule.provideEventLogger). LoginMainDialogFragment
 * starts a flow on attach (new flowId, stepCounter 0, startTime now) and closes it on dismiss; each
 * step in between is one LoginAnalyticsEvent with the next counter value and the time since the
 * flow started, as EventSink does for the coins flow.
 */
class LoginFlowAnalyticsUseCaseImpl(
    private val analyticsManager: AnalyticsManager
) : LoginFlowAnalyticsUseCase {

    val flowId = AtomicReference(FlowIds.create())
    val stepCounter = AtomicInteger(0)
    val startTime = AtomicLong(System.currentTimeMillis())

    override fun log(event: LoginEvent, screen: LoginScreenName) {
        analyticsManager.logEvent(
            LoginAnalyticsEvent(
                flowId.get(),
                System.currentTimeMillis() - startTime.get(),
                stepCounter.getAndIncrement(),
                screen,
                event
            )
        )
    }

    operator fun invoke(event: LoginEvent, screen: LoginScreenName) = log(event, screen)
}
