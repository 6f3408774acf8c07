/*
 * Fetches an expert's profile from the repository's API and writes it through the repository's
 * mapper with upsertProfile. A failed or throwing request counts as no response. When the response
 * carries data, missing fields are filled with defaults or random values. When there is no
 * response and isExisting is false, a fully generated profile is stored instead. Nothing is
 * written when a successful response has no data, or when the request fails for an existing
 * profile.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.DataResponse
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileRequest
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileResponse
import java.math.BigDecimal
import java.math.MathContext
import kotlin.random.Random

public class LoadExpertProfileCoroutine(val isExisting: Boolean, val repository: ExpertProfileRepository, val expertId: Int) {
    suspend fun run() {
        var dataResponse: DataResponse<*>?
        val dao = repository.mapper

        // A non-successful response and any exception both leave dataResponse null, and so does a
        // successful response with an empty body, because that throw happens inside the try and is
        // caught.
        dataResponse = try {
            val res = repository.api.getExpertProfile(ExpertProfileRequest(expertId))
            if (res.isSuccessful) {
                // If success, we MUST have data, otherwise something is wrong
                res.body() ?: throw IllegalArgumentException("Required value was null.")
            } else null
        } catch (e: Exception) {
            null
        }

        if (dataResponse != null) {
            val data = dataResponse.data as ExpertProfileResponse?
            if (data != null) {
                // Example: a rating drawn as 4.71839 is rounded to three significant digits,
                // giving "4.72"; tags are joined with " · ", and absent tags give an empty string.
                val entity = ExpertInfoEntity(
                    id = expertId,
                    name = data.name ?: "MathMaster",
                    photo = data.photo ?: "https://assets.example/avatars/default-expert.png",
                    isOnline = data.isOnline ?: false,
                    rating = data.rating ?: BigDecimal(Random.nextDouble(RATING_MIN, RATING_MAX).toString()).round(MathContext(3)).toPlainString(),
                    tasksSolved = data.tasksSolved ?: Random.nextInt(200, 500),
                    tags = data.tags?.joinToString(" · ") ?: emptyList<String>().joinToString(""),
                    education = data.education ?: ExpertProfileRepository.UNIVERSITIES.shuffled().first(),
                    reviewsCount = data.reviewsCount ?: Random.nextInt(200, 300),
                    rateCount = data.rateCount ?: Random.nextInt(200, 300)
                )
                dao.upsertProfile(entity)
            }
        } else if (!isExisting) {
            // No profile could be loaded: store a generated one
            val container = ExpertInfoEntity(
                id = expertId,
                name = "MathMaster",
                photo = "https://assets.example/avatars/default-expert.png",
                isOnline = Random.nextBoolean(),
                rating = BigDecimal(Random.nextDouble(RATING_MIN, RATING_MAX).toString()).round(MathContext(3)).toPlainString(),
                tasksSolved = Random.nextInt(200, 500),
                tags = ExpertProfileRepository.SUBJECTS.shuffled().take(Random.nextInt(4, 6)).joinToString(" · "),
                education = ExpertProfileRepository.UNIVERSITIES.shuffled().first(),
                reviewsCount = Random.nextInt(200, 300),
                rateCount = Random.nextInt(200, 300)
            )
            dao.upsertProfile(container)
        }
    }

    private companion object {
        // Bounds of a generated rating (stars out of 5).
        const val RATING_MIN = 4.5
        /**
         * The upper bound is exclusive in Random.nextDouble, so a generated rating stays below 5.0
         * before rounding.
         */
        const val RATING_MAX = 5.0
    }
}
