/*
 * Forwards chat event tracking calls to trackEvent on the IO dispatcher, so callers of the invoke
 * operator may suspend from the main thread.
 */
package com.elvino.math

import com.elvino.math.data.features.common.analytics.ExpertChatTrackingApi
import com.elvino.math.data.model.main.auth.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExpertChatTracker(val apiService : ExpertChatTrackingApi) : RemoteRepository  {
    override suspend operator fun invoke(date: Long,type: EventType,event: String?,amount: Float?) =
        withContext(Dispatchers.IO) { trackEvent(date, type, event, amount) }

}
