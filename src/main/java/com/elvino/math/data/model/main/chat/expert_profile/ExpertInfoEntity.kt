/*
 * Holds an expert's profile as non-null values, with tags as one string, and implements IData.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.elvino.math.data.model.main.chat.IData

data class ExpertInfoEntity(
    val id: Int,
    val name: String,
    val photo: String,
    val isOnline: Boolean,
    val rating: String,
    val tasksSolved: Int,
    val tags: String,
    val education: String,

    val reviewsCount: Int,
    val rateCount: Int,
) : IData
