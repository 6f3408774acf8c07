package com.elvino.math

/** Branch.io install attribution: started from the activity, awaited at start-up. */
interface BranchIOAnalyticsManager {
    /** Returns once the Branch session of this process has reported (its params or an error). */
    suspend fun init()
}
