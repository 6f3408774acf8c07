package com.elvino.math.data.model.common.analylics

internal class LoginAnalyticsEvent(
    sessionId: String,
    sessionStartTime: Long,
    sessionActionCounter: Int,
    screen: LoginScreenName,
    event: LoginEvent
) : FlowAnalyticsEvent(
    name = "LoginFlowEvent",
    eventName = event.name,
    sessionId = sessionId,
    actionCounter = sessionActionCounter,
    sessionStartTime = sessionStartTime
) {

    override val tableName = "LoginFlow"
    override val projectId = 765

    /**
     * Mutates the shared map. screen_name is added last, so it overrides any same-named key.
     */
    override val params = super.params.also { params ->
        val map = mutableMapOf(KEY_SCREEN_NAME to screen.value)

        // Only Error and Start add extra keys. Other events carry only the screen name.
        when (event) {
            is LoginEvent.Error -> params[KEY_ERROR_MESSAGE] = event.message
            is LoginEvent.Start -> params[KEY_OPENED_FROM] = event.openedFrom.value
            else -> Unit
        }
        params.putAll(map)
    }

    private companion object {
        private const val KEY_SCREEN_NAME = "screen_name"
        private const val KEY_ERROR_MESSAGE = "error_message"
        private const val KEY_OPENED_FROM = "opened_from"
    }
}
