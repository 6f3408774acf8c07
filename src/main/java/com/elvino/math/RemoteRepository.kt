package com.elvino.math

import com.elvino.math.data.model.main.auth.EventType
import com.elvino.math.data.model.main.auth.TrackingResponse

/**
 * The tracking backend (implemented by ExpertChatTracker, provider 28): reports one install or purchase
 * event (event id, type, product id, price) to the tracking server's /store.
 */
interface RemoteRepository {
    suspend operator fun invoke(date: Long, type: EventType, event: String?, amount: Float?): Result<TrackingResponse>
}
