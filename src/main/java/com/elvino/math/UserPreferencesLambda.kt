package com.elvino.math

/**
 * Defaults and first values of UserPreferences: kind 0 and 3 give the empty list for the stored
 * purchases (0) and subscriptions (3); kind 1 computes shouldShowChat and kind 2
 * shouldShowSubscriptions from the stored state, by the same rules as
 * UserPreferences.updateVisibilityFlags.
 */
class UserPreferencesLambda(private val prefs: UserPreferences, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> (prefs.getFakeTicketId2() != null || prefs.getProfile2() == null) && prefs.getAiTarget() == false
        2 -> !prefs.hasSubscription() && prefs.getProfile2() != null && prefs.getFakeTicketId2() != null
        else -> emptyList<Any>()
    }
}
