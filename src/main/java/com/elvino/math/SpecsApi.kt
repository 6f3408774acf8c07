/*
 * Retrofit service that posts the device's model, brand, manufacturer and Play Store flag as a
 * form to device/info, relative to the client's base URL.
 */
package com.elvino.math

import com.elvino.math.data.model.main.device_info.DeviceInfoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.Response

/** Device specs service: price information for this device model (DeviceInfoFetchCoroutine). */
interface SpecsApi {
    @FormUrlEncoded
    @POST("device/info")
    suspend fun getDeviceInfo(
        @Field("model") model: String,
        @Field("brand") brand: String,
        @Field("manufacturer") manufacturer: String,
        @Field("has_play_store") hasPlayStore: Boolean
    ): Response<DeviceInfoResponse>
}
