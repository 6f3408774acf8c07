/*
 * Maps an ExpertReviewModel field-for-field into the Gson request body sent for a review.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.ExpertReviewModel

fun ExpertReviewModel.asRequest(): ExpertReviewRequest {
    return ExpertReviewRequest(
        comment = this.comment,
        rate = this.rate,
        ticketId = this.ticketId,
        expertId = this.expertId,
        tip = this.tip
    )
}
