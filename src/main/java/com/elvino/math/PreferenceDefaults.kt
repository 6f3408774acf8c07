package com.elvino.math

import com.elvino.math.data.model.common.remote_config.BaseURLsConfig
import com.elvino.math.data.model.common.remote_config.SubscriptionsPurchaseHistory
import com.elvino.math.data.model.utils.app_review.ShowAppReviewCondition

/**
 * Default values of the UserPreferences settings, used while nothing is stored under the key.
 */
class PreferenceDefaults private constructor(private val value: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = value()

    companion object {
        @JvmField val BOOLEAN_DEFAULT = PreferenceDefaults { false }
        @JvmField val SANDBOX_DEFAULT = PreferenceDefaults { false }
        @JvmField val DEV_API_DEFAULT = PreferenceDefaults { false }
        /** A fresh install counts as logged out. */
        @JvmField val LOGGED_OUT_DEFAULT = PreferenceDefaults { true }
        @JvmField val NULLABLE_DEFAULT = PreferenceDefaults { null }
        @JvmField val STRING_DEFAULT = PreferenceDefaults { null }
        @JvmField val CUSTOM_STRING_DEFAULT = PreferenceDefaults { null }
        @JvmField val INSTALL_EVENT_ID_DEFAULT = PreferenceDefaults { 0L }
        @JvmField val STARTUPS_COUNT_DEFAULT = PreferenceDefaults { 0 }
    }
}

/** Default of show_app_rate_condition: the review offer has not been shown. */
object EnumConverter : () -> Any? {
    override fun invoke(): Any? = ShowAppReviewCondition()
}

/** Default of urls_config: BaseURLsConfig with its own defaults. */
object UrlsConfigDefault : () -> Any? {
    override fun invoke(): Any? = BaseURLsConfig()
}

/** Default of subscriptions_purchase_history: nothing purchased. */
object PurchaseHistoryDefault : () -> Any? {
    override fun invoke(): Any? = SubscriptionsPurchaseHistory()
}
