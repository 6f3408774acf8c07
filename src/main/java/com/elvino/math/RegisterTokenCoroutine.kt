/*
 * Registers the device for push messages for PushRegisterWorker and returns a
 * ListenableWorker.Result. It needs a stored profile with a uuid, then keeps the stored push
 * token, or Firebase's token when none is stored or it is blank, and saves it. A registration
 * retry (only while not registered) and a token upload run in parallel in the given scope.
 */
package com.elvino.math

import com.elvino.math.data.features.utils.push.PushRegisterWorker
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import androidx.work.ListenableWorker

class RegisterTokenCoroutine(
    private val worker: PushRegisterWorker
) {
    suspend fun run(scope: CoroutineScope): Any {
        return try {
        val user = worker.settings.getProfile() ?: return ListenableWorker.Result.retry()

        val uuid = user.uuid
        if (uuid == null) return ListenableWorker.Result.retry()

        val storedToken = worker.settings.getPushToken()?.takeUnless { it.isBlank() }

        // אם אין טוקן שמור — נשתמש בטוקן של Firebase.
        val freshToken = Firebase.messaging.token.await()
        // Firebase's token is awaited every time, even when the stored one wins, so a failed fetch
        // also ends in retry.
        val currentToken = storedToken ?: freshToken
        worker.settings.setPushToken(currentToken)

        val tasks = buildList {
            if (!worker.settings.isPushRegistered()) {
                add(scope.async {
                    PushRegisterRetry(worker = worker, token = uuid).run()
                })
            }
            add(scope.async {
                PushTokenUploader(worker = worker, token = currentToken).invoke()
            })
        }

        // ממתינים לכל הריצות ובודקים שכולן הצליחו
        val results = tasks.map { it.await() }
        // Success needs every started task to succeed; a single failure, a missing profile or
        // uuid, or any thrown error gives retry.
        if (results.all { it.isSuccess }) {
            ListenableWorker.Result.success()
        } else {
            ListenableWorker.Result.retry()
        }
    } catch (e: Throwable) {
        // כל חריג — נבקש retry
        ListenableWorker.Result.retry()
    }
    }

}
