package com.elvino.math

import com.elvino.math.data.model.common.remote_config.BaseURLsConfig
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Copies the base URLs that Remote Config holds under "urls_config" into the settings key
 * `urls_config`, which the API, socket, analytics, tracking and push clients read. Remote Config is
 * fetched and activated first. Without a value there the stored URLs stay as they are.
 */
class SetUpInitialUrlsUseCase(
    private val remoteConfigRepository: Lazy<FirebaseRemoteConfigRepository>,
    private val settings: UserPreferences
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend operator fun invoke() {
        val repository = remoteConfigRepository.get()
        (repository as AIChatConfigProvider).fetchRemoteConfig()
        val urlsConfig = repository.getConfig(BaseURLsConfig::class.java, URLS_CONFIG_KEY) ?: return
        settings.urlsConfig = urlsConfig
    }

    /** Runs [invoke] in the background; the start-up awaits the result. */
    fun execute(): Deferred<Unit> = scope.async { invoke() }

    companion object {
        const val URLS_CONFIG_KEY = "urls_config"
    }
}

/** The name that MainActivityVM uses for the same use case (ViewModelSwitchProvider passes this one). */
typealias SetUpBaseURLsUseCase = SetUpInitialUrlsUseCase
