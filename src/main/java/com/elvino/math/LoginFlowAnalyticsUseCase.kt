package com.elvino.math

import com.elvino.math.data.model.common.analylics.LoginEvent
import com.elvino.math.data.model.common.analylics.LoginScreenName

/**
 * Login-flow analytics as the login screens see it (LoginFlowAnalyticsUseCaseImpl is provider 69).
 * It is a MarkerInterface because some screens hold the injected instance under that type.
 */
interface LoginFlowAnalyticsUseCase : MarkerInterface {

    /** Reports one step of the login flow, tagged with the screen it happened on. */
    fun log(event: LoginEvent, screen: LoginScreenName)
}
