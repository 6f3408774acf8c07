/*
 * Holds the payload of user, app, device, locale and purchase details, for JSON through Gson. Each
 * property is bound to its JSON key by @SerializedName, and some keys differ from the property
 * names: purchaseToken is written as original_transaction_id and deviceId as uuid.
 */
package com.elvino.math.data.model.utils.push

import com.google.gson.annotations.SerializedName

/**
 * Only userToken must be given. Every flag is a String, not a Boolean, so isRefunded and isOrganic
 * default to the text "false" and "true". With a default Gson instance, any field left null is
 * omitted from the JSON.
 */
data class PushState(
@SerializedName("user_token")
val userToken: String,
@SerializedName("app_name")
val appName: String? = null,
@SerializedName("app_version")
val appVersion: String? = null,
@SerializedName("device_os_version")
val deviceOsVersion: String? = null,
@SerializedName("device_platform")
val devicePlatform: String? = null,
@SerializedName("lang_code")
val langCode: String? = null,
@SerializedName("timezone")
val timezone: String? = null,
@SerializedName("original_transaction_id")
val purchaseToken: String? = null,
@SerializedName("product_id")
val productId: String? = null,
@SerializedName("origin_purchase_at")
val originPurchaseAt: String? = null,
@SerializedName("purchase_at")
val purchaseAt: String? = null,
@SerializedName("expired_at")
val expiredAt: String? = null,
@SerializedName("install_at")
val installAt: String? = null,
@SerializedName("is_trial")
val isTrial: String? = null,
@SerializedName("is_refunded")
val isRefunded: String = "false",
@SerializedName("is_organic")
val isOrganic: String = "true",
@SerializedName("carrierCode")
val carrierCode: String? = null,
@SerializedName("deviceCode")
val deviceCode: String? = null,
@SerializedName("uuid")
val deviceId: String? = null,
@SerializedName("personalization")
val personalization: String? = null,
@SerializedName("platform")
val platform: String? = null
)
