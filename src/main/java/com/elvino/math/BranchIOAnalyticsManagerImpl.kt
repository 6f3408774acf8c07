package com.elvino.math

import android.content.Context
import io.branch.referral.Branch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import com.elvino.math.data.model.utils.storage.AnalyticsStorage
import kotlin.coroutines.resume

/**
 * Branch.io install attribution. MainActivity opens the Branch session with [branchInitListener];
 * its callback (`MultiCallback.onInitFinished`) stores the install event id and the attribution
 * fields, schedules the install tracking, then marks this manager [initialized] and resumes the
 * [waiters] of [init].
 */
class BranchIOAnalyticsManagerImpl(
    val context: Context,
    val preferences: UserPreferences,
    val analyticsStorage: AnalyticsStorage
) : BranchIOAnalyticsManager {

    /** Guarded by [lock]. */
    var initialized = false

    /** Guarded by [lock]. */
    val waiters = mutableListOf<Continuation<Unit>>()

    val branchInitListener = Branch.BranchReferralInitListener { referringParams, error ->
        MultiCallback(this, 0).onInitFinished(referringParams, error)
    }

    override suspend fun init() {
        suspendCancellableCoroutine { continuation ->
            val resumeNow = synchronized(lock) {
                if (!initialized) waiters.add(continuation)
                initialized
            }
            if (resumeNow) continuation.resume(Unit)
        }
    }

    companion object {
        @JvmField
        val lock = Any()
    }
}

/** The name that the Branch callback (`MultiCallback.onInitFinished`) uses. */
typealias BranchInitializer = BranchIOAnalyticsManagerImpl
