/*
 * Runs startup as a strict chain of awaited steps, then a concurrent batch. Settings, the cache
 * check, Firebase, the initial URLs and the sync each finish before the next step begins. The
 * remaining tasks each receive this initializer and reach its Lazy dependencies through it, so
 * those dependencies are only resolved when a task runs.
 */
package com.elvino.math

import android.content.Context

import com.google.firebase.FirebaseApp
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Application startup: refreshes settings, checks the initial cache, initializes Firebase,
 * sets up the initial URLs, syncs, then runs the startup tasks in parallel and waits for all.
 */
class AppStartupInitializer(
    val context: Context,
    val syncManager: Lazy<*>,
    val referrerSyncInteractor: Lazy<*>,
    val billingManager: Lazy<*>,
    val socketHandler: Lazy<*>,
    val supportProvider: Lazy<*>,
    val branchIOAnalyticsManager: Lazy<*>,
    val analyticsManager: Lazy<*>,
    val permissionStatusProvider: Lazy<*>,
    val settings: UserPreferences,
    val ensureInitialCacheIsEmptyUseCase: EnsureInitialCacheIsEmptyUseCase,
    val knowledgeRepository: Lazy<*>,
    val checkEmailConfirmedUseCase: Lazy<*>,
    val checkAIChatSubscriptionUseCase: Lazy<*>,
    val setUpInitialUrlsUseCase: SetUpInitialUrlsUseCase,
) {

    suspend fun initialize() {
        // The concurrent tasks run on Dispatchers.IO in this scope, which is created anew on every
        // call.
        val scope = CoroutineScope(Dispatchers.IO)

        settings.refreshSettings()

        val cacheInitDeferred = ensureInitialCacheIsEmptyUseCase.execute()
        // Awaiting here keeps Firebase and every later step from starting before the cache check
        // finishes.
        cacheInitDeferred.await()

        FirebaseApp.initializeApp(context)
        FirebaseApp.getInstance()

        val urlDeferred = setUpInitialUrlsUseCase.execute()
        urlDeferred.await()

        // Resolving the Lazy happens here, and the cast throws ClassCastException unless the
        // instance is an AuthRepository2.
        val syncDeferred = (syncManager.get() as AuthRepository2).startSync()
        syncDeferred.await()

        // Launch the remaining startup tasks together and wait for all of them.
        awaitAll(
            *arrayOf(
                scope.async(block = ReferrerSyncTask(this)),
                scope.async(block = BillingTask(this)),
                scope.async(block = SocketTask(this)),
                scope.async(block = SupportTask(this)),
                scope.async(block = BranchIOTask(this)),
                scope.async(block = AnalyticsTask(this)),
                scope.async(block = CounterDecrementAction(this, null) as suspend (CoroutineScope) -> Unit),
                scope.async(block = KnowledgeTask(this)),
                scope.async(block = UserChecksTask(this)),
                scope.async { WorkerRegistrationTask(this@AppStartupInitializer)() },
            ),
        )
    }
}
