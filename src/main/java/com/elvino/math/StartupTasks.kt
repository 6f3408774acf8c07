package com.elvino.math

import kotlinx.coroutines.CoroutineScope

/*
 * The start-up tasks that AppStartupInitializer.initialize runs together once the settings, the
 * base URLs and the session are ready. Each takes what it needs from the initializer's lazies.
 */

/** Stores the Play Store install referrer in the settings. */
class ReferrerSyncTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val details = (initializer.referrerSyncInteractor.get() as InstallReferrerFetchJob)(scope) ?: return
        details.installReferrer?.let { initializer.settings.referrer = it }
    }
}

/** Connects to the store and restores the purchases. */
class BillingTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (initializer.billingManager.get() as BillingManager).init()
    }
}

/** Opens the socket channel of the expert chat. */
class SocketTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (initializer.socketHandler.get() as SocketHandler).connect()
    }
}

/** Sets the support desk's identity for this user. */
class SupportTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (initializer.supportProvider.get() as ZendeskIdentityProvider).buildIdentity()
    }
}

/** Starts the attribution session. */
class BranchIOTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (initializer.branchIOAnalyticsManager.get() as BranchIOAnalyticsManager).init()
    }
}

/** Builds the analytics pipeline, so that events of the start are kept. */
class AnalyticsTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        initializer.analyticsManager.get() as AnalyticsManager
    }
}

/** Loads the knowledge base and quiz content into the database. */
class KnowledgeTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (initializer.knowledgeRepository.get() as KnowledgeRepository).syncKnowledge()
    }
}

/** Checks whether a pending e-mail is confirmed and whether the AI chat subscription unlocks a held question. */
class UserChecksTask(private val initializer: AppStartupInitializer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (initializer.checkEmailConfirmedUseCase.get() as MultitaskInitializer).checkEmailConfirmation()
        (initializer.checkAIChatSubscriptionUseCase.get() as AIChatFeatureGate).execute()
    }
}
