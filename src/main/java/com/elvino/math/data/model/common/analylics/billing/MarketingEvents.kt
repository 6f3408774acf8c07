/*
 * Builds install and purchase marketing records for the mathmaster_events table of project 745, a
 * different project from the other events here. The values are assembled in the params getter on
 * each read: event type, event id, device id and the fixed android platform every time, the email
 * only when it is not blank, and, for purchases, the product id and an inapp purchase type.
 */
package com.elvino.math.data.model.common.analylics.billing

import com.elvino.math.data.model.common.analylics.AnalyticsEvent

class MarketingEvents(
    val type: MarketingEventType,
    val eventId: String,
    val deviceId: String,
    val email: String?,
    var prodId: String? = null
) : AnalyticsEvent("mathmaster_events") {

    /**
     * key is the lowercase text stored under eventtype, e.g. Purchase gives "purchase".
     */
    enum class MarketingEventType(val key: String) {
        Purchase("purchase"), Install("install")
    }

    override val tableName: String = "mathmaster_events"
    override val projectId: Int = 745
    override val shouldApplyStaticParams: Boolean = false

    /**
     * Because this is a getter, the var prodId is read on each access, so a product id set after
     * construction still appears. An Install event never gets productid or purchasetype, a null or
     * blank email leaves the email key out, and a null prodId on a Purchase gives an empty
     * productid.
     */
    override val params: MutableMap<String, String>
        get() {
            val params = super.params
            params[KEY_EVENT_TYPE] = type.key
            //event_id
            params[KEY_EVENT_ID] = eventId
            //device_id
            params[KEY_DEVICE_ID] = deviceId
            //platform
            params[KEY_PLATFORM] = PLATFORM_ANDROID
            //email
            email?.takeIf { it.isNotBlank() }?.let { params[KEY_EMAIL] = it }

            //purchase
            if (type == MarketingEventType.Purchase) {
                //product_id
                params[KEY_PRODUCT_ID] = prodId ?: ""
                //purchase_type
                params[KEY_PURCHASE_TYPE] = TYPE_IN_APP
            }
            return params
        }

    companion object {
        private const val KEY_EVENT_TYPE = "eventtype"
        private const val KEY_EVENT_ID = "eventid"
        private const val KEY_DEVICE_ID = "deviceId"
        private const val KEY_EMAIL = "email"
        private const val KEY_PLATFORM = "platform"
        private const val PLATFORM_ANDROID = "android"

        private const val KEY_PRODUCT_ID = "productid"
        private const val KEY_PURCHASE_TYPE = "purchasetype"

        private const val TYPE_IN_APP = "inapp"
    }
}
