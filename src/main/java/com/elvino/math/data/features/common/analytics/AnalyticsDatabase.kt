package com.elvino.math.data.features.common.analytics

import com.elvino.math.ApiClient
import com.elvino.math.AnalyticsDao

/**
 * Separate from Database; this class exposes only the analytics DAO.
 */
abstract class AnalyticsDatabase : ApiClient() {
    abstract fun analyticsDao(): AnalyticsDao
}
