package com.elvino.math

import com.elvino.math.data.model.main.auth.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user_profile setting's values as User (null when no profile is stored).
 */
object ProfileMapper {
    @JvmStatic
    fun map(values: Flow<Any?>): Flow<User?> = values.map { it as User? }
}
