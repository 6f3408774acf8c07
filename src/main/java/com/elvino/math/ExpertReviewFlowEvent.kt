package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEvent

/**
 * One step of the expert review (step 2) funnel: the event name, its sequence number and session id
 * (both kept in the screen's saved state), the user's coin balance and the review as it stands.
 */
class ExpertReviewFlowEvent(
    eventName: String,
    actionCounter: Int,
    sessionId: String,
    coinsCount: Int,
    review: ExpertReviewModel,
) : AnalyticsEvent("ExpertReviewFlowEvent") {
    override val tableName: String = "ExpertReviewFlow"
    override val projectId: Int = 765

    override val params: MutableMap<String, String> = super.params.apply {
        put("event", eventName)
        put("flowSSID", sessionId)
        put("actionCounter", actionCounter.toString())
        put("coinsCount", coinsCount.toString())
        put("rate", review.rate.toString())
        put("comment", review.comment ?: "")
        put("ticketId", review.ticketId?.toString() ?: "")
        put("expertId", review.expertId?.toString() ?: "")
        put("tip", review.tip?.toString() ?: "")
    }
}
