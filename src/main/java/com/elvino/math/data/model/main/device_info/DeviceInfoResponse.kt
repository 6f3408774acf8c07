package com.elvino.math.data.model.main.device_info

import com.google.gson.annotations.SerializedName

data class DeviceInfoResponse(
    @SerializedName("status") val status: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: DeviceInfoData?,
) {

    /**
     * DeviceNotFound relies on this exact message text. priceInfo is never empty, so non-null data
     * always gives PriceAvailable.
     */
    val priceInfoStatus: PriceInfoStatus
        get() = if (data == null && message == "Device Not found!") PriceInfoStatus.DeviceNotFound
        else if (data?.priceInfo.orEmpty().isNotEmpty()) PriceInfoStatus.PriceAvailable
        else PriceInfoStatus.PriceNotAvailable

    val isSuccess: Boolean
        get() = status != null && status == 1 && data != null
}
