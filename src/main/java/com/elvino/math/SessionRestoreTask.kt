/*
 * Restores the user, then waits on startup jobs. With a stored user, the profile is fetched by its
 * uuid. With no stored user but a session, it is fetched by the userUid of a refreshed token. On
 * success the profile is stored, and once every listed job finishes, restoreJob is cleared.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class SessionRestoreTask(
    private val nb: AuthRepository2
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val offlineUser = nb.userStore.getUser()
        val uuid = offlineUser?.uuid
        if (uuid != null) {
            nb.api.getProfile(uuid).onSuccess { profile ->
                profile.data?.user?.let { user ->
                    nb.userStore.setUser(user)
                }
            }
        } else if (nb.userStore.hasSession) {
            // No stored user: resolve the user id from a fresh token first.
            val tokenResult = nb.refreshToken()
            val uid = tokenResult.getOrNull()?.userUid
            if (uid != null) {
                nb.api.getProfile(uid).onSuccess { profile ->
                    profile.data?.user?.let { user ->
                        nb.userStore.setUser(user)
                    }
                }
            }
        }
        // listOfNotNull drops the loader slot when cached state exists, so joinAll waits only on
        // launched jobs.
        listOfNotNull(
            nb.startSyncJob(),
            if (nb.userStore.getCachedState() == null) rx.a.launch(block = CachedStateLoader(nb, null) as (suspend CoroutineScope.() -> Unit)) else null,
            nb.startFetchJob(),
            nb.startUpdateJob(),
            nb.startLoadJob()
        ).joinAll()
        nb.restoreJob = null
    }
}
