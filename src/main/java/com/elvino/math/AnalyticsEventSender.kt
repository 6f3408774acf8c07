package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.common.analylics.RemoteResult
import kotlinx.coroutines.withContext

suspend fun sendAnalyticsEvent(event: AnalyticsEvent, sender: AnalyticsSink) {
    // Every exception is only logged, so the caller never sees a failed send.
    try {
        // Static and extra params are added only when the event asks for them.
        if (event.shouldApplyStaticParams) {
            event.applyParams(sender.staticParams.value as Map<String, Any?>)
            event.applyParams(AnalyticsSink.extraParams(sender))
        }
        val database = sender.eventStore as AnalyticsDatabase2
        // A null URL or a null encryption result ends the send without storing anything.
        val url = withContext(Dispatchers2.background) { buildUrl(event) } ?: return
        val encrypted = sender.encryptor.encrypt(url) ?: return
        val network = sender.remote as NetworkAvailabilityChecker
        val projectId = event.projectId
        val result = withContext(Dispatchers2.background) { sendRequest(encrypted, network, projectId) }
        // Results other than Success or Error are ignored.
        if (result is RemoteResult.Success) {
            LogHelper.logger.e("AnalyticsManager: " + event.tableName + " send success!")
        } else if (result is RemoteResult.Error) {
            // Keep the event so it can be sent again later
            withContext(Dispatchers2.background) { saveEvent(url, database, event) }
            NavDirections2.handleFailure(sender.context)
            LogHelper.logger.e(
                "AnalyticsManager: " + event.tableName + " send failed! code: " +
                    result.code + ", message: " + result.message
            )
        }
    } catch (e: Exception) {
        LogHelper.logger.e(e)
    }
}
