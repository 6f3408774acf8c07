package com.elvino.math

/**
 * Whether a recognised problem may be solved now: subscribers always may; others after an ad was
 * watched, or when no ad could be had at all (the free flow goes on). Someone who skipped a loaded
 * ad gets the paywall.
 */
class SolveAccessChecker(private val settings: UserPreferences) {
    /** The ad offered before this solve was watched through. */
    var adWatched: Boolean = false

    /** An ad was asked for and none of the ad types could be loaded. */
    var adUnavailable: Boolean = false

    fun canSolve(): Boolean = settings.hasSubscription() || adWatched || adUnavailable
}
