package com.elvino.math.data.model.main.auth

import com.elvino.math.data.model.utils.push.PushState
import com.google.gson.annotations.SerializedName

class TokenData : AuthData() {
    /**
     * Holds null until set, in addition to the AuthData fields.
     */
    @SerializedName("user_uid")
    var userUid: String? = null

    // The account's data that a token fetch (user/userdata) answers with; null when absent.

    @SerializedName("user")
    var user: User? = null

    /** The account's settings as the server keeps them (the experiment values this install sent). */
    @SerializedName("settings")
    var settings: Map<String, String>? = null

    /** The account's devices registered with the push service. */
    @SerializedName("devices")
    var devices: List<PushState>? = null

    /** The account's billing state: what its purchases gave it. */
    @SerializedName("purchases")
    var purchases: BillingDataV2? = null

    /** The token the account's requests carry. */
    val authToken: String?
        get() = userUid

    fun toSettings(): Map<String, String> = settings.orEmpty()
}
