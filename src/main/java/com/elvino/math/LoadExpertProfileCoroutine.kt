package com.elvino.math

import com.elvino.math.data.model.main.chat.DataResponse
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileRequest
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileResponse
import java.math.BigDecimal
import java.math.MathContext

public class LoadExpertProfileCoroutine(val allowMock: Boolean, val repository: ExpertRepository, val expertId: Int) {
    suspend fun run() {
        var dataResponse: DataResponse<*>?
        val dao = repository.mapper

        // Any exception, including missing data on success, becomes null and leads to the fallback
        // branch.
        dataResponse = try {
            val res = repository.api.fetchExpertProfile(ExpertProfileRequest(expertId))
            if (res.isSuccess()) {
                // If success, we MUST have data, otherwise something is wrong
                res.data ?: throw IllegalArgumentException("Required value was null.")
            } else null
        } catch (e: Exception) {
            null
        }

        // A response whose data is null stores nothing.
        if (dataResponse != null) {
            val data = dataResponse.data as ExpertProfileResponse?
            if (data != null) {
                // Missing fields are replaced with defaults or random values, so a partial profile
                // is still stored.
                val entity = ExpertInfoEntity(
                    expertId = expertId,
                    name = data.name ?: "MathMaster",
                    photoUrl = data.photo ?: "https://assets.example/avatars/default-expert.png",
                    isOnline = data.isOnline ?: false,
                    rating = data.rating ?: BigDecimal(RandomSource.serializable.nextBoundedDouble().toString()).round(MathContext(3)).toPlainString(),
                    tasksSolved = data.tasksSolved ?: RandomSource.serializable.nextIntInRange(200, 500),
                    tags = data.tags?.joinToString(" · ") ?: emptyList<String>().joinToString(""),
                    education = data.education ?: ExpertRepository.UNIVERSITIES.shuffled().first(),
                    reviewsCount = data.reviewsCount ?: RandomSource.serializable.nextIntInRange(200, 300),
                    rateCount = data.rateCount ?: RandomSource.serializable.nextIntInRange(200, 300)
                )
                // The entity is saved on the mapper's context, not the caller's.
                LangUtils.runIn(dao.context, CapturedLambda(12, dao, entity))
            }
        } else if (!allowMock) {
            // No profile could be loaded: store a generated one
            val container = ExpertInfoEntity(
                expertId = expertId,
                name = "MathMaster",
                photoUrl = "https://assets.example/avatars/default-expert.png",
                isOnline = RandomSource.plain.javaRandom().nextBoolean(),
                rating = BigDecimal(RandomSource.serializable.nextBoundedDouble().toString()).round(MathContext(3)).toPlainString(),
                tasksSolved = RandomSource.serializable.nextIntInRange(200, 500),
                tags = ExpertRepository.SUBJECTS.shuffled().take(RandomSource.serializable.nextIntInRange(4, 6)).joinToString(" · "),
                education = ExpertRepository.UNIVERSITIES.shuffled().first(),
                reviewsCount = RandomSource.serializable.nextIntInRange(200, 300),
                rateCount = RandomSource.serializable.nextIntInRange(200, 300)
            )
            // Saved the same way as a loaded profile.
            LangUtils.runIn(dao.context, CapturedLambda(12, dao, container))
        }
    }
}
