package com.elvino.math

import retrofit2.http.GET

/** ipinfo.io: the caller's public IP address as plain text (read with the scalars converter). */
interface IpInfoApi {
    @GET("ip")
    suspend fun getIp(): String
}
