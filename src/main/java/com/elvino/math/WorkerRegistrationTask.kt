/*
 * Registers the chat sync, push and IP check workers with the initializer's context on the
 * caller's dispatcher. It then runs WorkerRegistrationBody on the main dispatcher.
 */
package com.elvino.math

import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker
import com.elvino.math.data.features.utils.ip.IpCheckWorker
import com.elvino.math.data.features.utils.push.PushRegisterWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkerRegistrationTask(private val input: AppStartupInitializer) {

    suspend operator fun invoke() {
        ChatSyncWorker.register(input.context)
        PushRegisterWorker.register(input.context)
        IpCheckWorker.register(input.context)

        // withContext returns only after the body completes, so invoke finishes after all
        // registration work.
        withContext(Dispatchers.Main) {
            WorkerRegistrationBody(input).invoke()
        }
    }

}
