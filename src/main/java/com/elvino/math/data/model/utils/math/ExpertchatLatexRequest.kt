/*
 * Gson request body that serializes the given data under "img" and adds a market code that is
 * always "en" under "mkt".
 */
package com.elvino.math.data.model.utils.math

import com.google.gson.annotations.SerializedName

class ExpertchatLatexRequest(
    @SerializedName(FIELD_IMAGE) val data: String
) {

    companion object {

        const val FIELD_IMAGE = "img"
        const val FIELD_MKT = "mkt"
    }

    @SerializedName(FIELD_MKT) val mkt = "en"
}
