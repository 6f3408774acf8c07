/*
 * Retrofit calls that post a PushState as a JSON body to register or update a device; the reply
 * body is read as Unit.
 */
package com.elvino.math

import com.elvino.math.data.model.utils.push.PushState
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface PushDeviceApi {

    @POST("device/add")
    suspend fun registerDevice(@Body request: PushState): Response<Unit>

    @POST("device/update")
    suspend fun updateDevice(@Body request: PushState): Response<Unit>
}
