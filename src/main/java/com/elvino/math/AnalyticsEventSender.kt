package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.common.analylics.RemoteResult
import com.elvino.math.data.features.common.analytics.AnalyticsWorker
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun sendAnalyticsEvent(event: AnalyticsEvent, sender: AnalyticsSink) {
    // Every exception is only logged, so the caller never sees a failed send.
    try {
        // Static and extra params are added only when the event asks for them.
        if (event.shouldApplyStaticParams) {
            event.applyParams(sender.staticParams.value)
            event.applyParams(AnalyticsSink.extraParams(sender))
        }
        val database = sender.eventStore
        // A null URL or a null encryption result ends the send without storing anything.
        val url = withContext(Dispatchers.IO) { buildUrl(event) } ?: return
        val encrypted = sender.encryptor.encrypt(url) ?: return
        val network = sender.remote as NetworkAvailabilityChecker
        val projectId = event.projectId
        val result = withContext(Dispatchers.IO) { sendRequest(encrypted, network, projectId) }
        // Results other than Success or Error are ignored.
        if (result is RemoteResult.Success<*>) {
            Timber.e("AnalyticsManager: " + event.tableName + " send success!")
        } else if (result is RemoteResult.Error) {
            // Keep the event so it can be sent again later
            withContext(Dispatchers.IO) { AnalyticsSaveCoroutine(url, database, event)(this) }
            AnalyticsWorker.schedule(sender.context)
            Timber.e(
                "AnalyticsManager: " + event.tableName + " send failed! code: " +
                    result.code + ", message: " + result.message
            )
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * The event as one line of the analytics payload: its metric query followed by its params, each
 * URL-encoded; a line ends with a newline so stored events can be sent together.
 */
private fun buildUrl(event: AnalyticsEvent): String? {
    val params = event.params.entries.joinToString("") { (key, value) ->
        "&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
    }
    return event.getQuery() + params + "\n"
}
