package com.elvino.math

import okhttp3.OkHttpClient

/** Builds the plain OkHttp client (provider 76) from the shared builder of AppComponent.createHttpClientBuilder. */
object HttpClientFactory {
    @JvmStatic
    fun create(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
}
