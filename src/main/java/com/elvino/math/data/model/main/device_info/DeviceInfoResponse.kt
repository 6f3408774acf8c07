package com.elvino.math.data.model.main.device_info

import com.google.gson.annotations.SerializedName

data class DeviceInfoResponse(
    @SerializedName("status") val status: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: DeviceInfoData?,
) {

    /**
     * DeviceNotFound relies on this exact message text. A missing or unparsable price gives
     * priceInfo [-1], which is PriceNotAvailable.
     */
    val priceInfoStatus: PriceInfoStatus
        get() = if (data == null && message == "Device Not found!") PriceInfoStatus.DeviceNotFound
        else if (data?.priceInfo.orEmpty().any { it >= 0f }) PriceInfoStatus.PriceAvailable
        else PriceInfoStatus.PriceNotAvailable

    val isSuccess: Boolean
        get() = status != null && status == 1 && data != null
}
