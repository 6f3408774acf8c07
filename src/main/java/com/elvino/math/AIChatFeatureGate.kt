package com.elvino.math

/**
 * The AI chat's start-up check (AppStartupInitializer's checkAIChatSubscriptionUseCase, id 60).
 * A user over the free reply limit (AIChatConfig.freeLimit, 5 without a config) gets a billing
 * message instead of the answer; once that user has a subscription, [execute] removes the billing
 * message and answers the question it held back.
 */
class AIChatFeatureGate(
    private val settings: UserPreferences,
    private val repository: AIChatContract,
) {
    suspend fun execute() {
        if (settings.hasSubscription()) {
            repository.checkBillingMessage()
        }
    }
}
