/*
 * Builds ExpertInfo by position, passing rateCount before reviewsCount, the reverse of the
 * entity's order.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.elvino.math.ExpertInfo

fun ExpertInfoEntity.asRankInfo(): ExpertInfo =
    ExpertInfo(id, name, photo, isOnline, rating, tasksSolved, tags, education, rateCount, reviewsCount)
