package com.elvino.math

/** The expert's profile as shown to the user (ExpertProfileRepository). */
interface ExpertRepo {
    /** The profile from the server, or the failure; nothing is stored. */
    suspend fun fetchExpertInfo(id: Int): Result<ExpertInfo>
}
