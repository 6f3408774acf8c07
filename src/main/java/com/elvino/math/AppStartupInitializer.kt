package com.elvino.math

import android.content.Context

import com.google.firebase.FirebaseApp

/**
 * Application startup: refreshes settings, checks the initial cache, initializes Firebase,
 * sets up the initial URLs, syncs, then runs the startup tasks in parallel and waits for all.
 */
class AppStartupInitializer(
    val context: Context,
    val syncManager: yj4<*>,
    val referrerSyncInteractor: yj4<*>,
    val billingManager: yj4<*>,
    val socketHandler: yj4<*>,
    val supportProvider: yj4<*>,
    val branchIOAnalyticsManager: yj4<*>,
    val analyticsManager: yj4<*>,
    val permissionStatusProvider: yj4<*>,
    val settings: UserPreferences,
    val ensureInitialCacheIsEmptyUseCase: EnsureInitialCacheIsEmptyUseCase,
    val knowledgeRepository: yj4<*>,
    val checkEmailConfirmedUseCase: yj4<*>,
    val checkAIChatSubscriptionUseCase: yj4<*>,
    val setUpInitialUrlsUseCase: SetUpInitialUrlsUseCase,
) {

    /**
     * Steps up to startSync run one after another. The nine tasks after them start together, each
     * gets this initializer, and their order among themselves is not fixed.
     */
    suspend fun initialize() {
        // The parallel tasks launch in this new scope, not the caller's.
        val scope = rj1.c(s52.b)

        settings.refreshSettings()

        val cacheInitDeferred = ensureInitialCacheIsEmptyUseCase.execute()
        cacheInitDeferred.p()

        // Firebase is initialized after the cache check and before the URLs, the sync and the
        // parallel tasks.
        FirebaseApp.initializeApp(context)
        uf3.c()

        val urlDeferred = setUpInitialUrlsUseCase.execute()
        urlDeferred.p()

        // The provider is resolved only here, after URL setup has finished.
        val syncDeferred = (syncManager.get() as AuthRepository2).startSync()
        syncDeferred.p()

        // Launch the remaining startup tasks together and wait for all of them.
        lg0.q(
            listOf(
                o90.N(scope, null, 0, ReferrerSyncTask(this, null), 3),
                o90.N(scope, null, 0, BillingTask(this, null), 3),
                o90.N(scope, null, 0, SocketTask(this, null), 3),
                o90.N(scope, null, 0, SupportTask(this, null), 3),
                o90.N(scope, null, 0, BranchIOTask(this, null), 3),
                o90.N(scope, null, 0, AnalyticsTask(this, null), 3),
                o90.N(scope, null, 0, PermissionStatusTask(this, null), 3),
                o90.N(scope, null, 0, KnowledgeTask(this, null), 3),
                o90.N(scope, null, 0, UserChecksTask(this, null), 3),
            ),
        )
    }
}
