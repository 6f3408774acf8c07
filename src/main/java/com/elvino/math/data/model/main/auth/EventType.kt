/*
 * Event kinds, serialized through SerializedName; key exposes the same string for direct use.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

enum class EventType(val key: String) {

    @SerializedName("install")
    Install("install"),

    @SerializedName("purchase")
    Purchase("purchase"),

    @SerializedName("subscribe")
    Subscribe("subscribe"),
}
