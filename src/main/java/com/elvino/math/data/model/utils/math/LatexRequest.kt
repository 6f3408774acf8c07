/*
 * Gson request body that pairs the given data string with a send time in whole seconds and a
 * nested client-info block of fixed strings. Both extra fields are set when the object is
 * constructed, so a reused instance keeps its first timestamp.
 */
package com.elvino.math.data.model.utils.math

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

class LatexRequest(
    @SerializedName(FIELD_DATA) val data: String
) {

    companion object {

        const val FIELD_DATA = "data"

        const val FIELD_TS = "timestamp"

        const val FIELD_CLIENT_INFO = "clientInfo"

        const val FIELD_MKT = "mkt"

        const val FIELD_APP = "app"

        const val FIELD_PLATFORM = "platform"

        const val FIELD_CONFIGURATION = "configuration"

        const val FIELD_VERSION = "version"
    }

    /**
     * Milliseconds are converted to seconds by truncation, so 12,999 ms becomes 12.
     */
    @SerializedName(FIELD_TS) val ts = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    @SerializedName(FIELD_CLIENT_INFO) val clientInfo = ClientInfo()

    inner class ClientInfo {

        @SerializedName(FIELD_APP) val app = "Math"

        @SerializedName(FIELD_PLATFORM) val platform = "web"

        @SerializedName(FIELD_CONFIGURATION) val configuration = "Unknown"

        @SerializedName(FIELD_VERSION) val version = "1.9.108"

        @SerializedName(FIELD_MKT) val mkt = "en"
    }
}
