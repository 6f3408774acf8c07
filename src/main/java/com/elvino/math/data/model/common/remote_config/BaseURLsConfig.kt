/*
 * Base URLs for the backend, socket, analytics, tracking, push, IP lookup and specs services,
 * parsed from remote config JSON, with prod and dev variants for the first three.
 */
package com.elvino.math.data.model.common.remote_config

import com.google.gson.annotations.SerializedName

/**
 * File-private fallbacks, used only as constructor defaults when remote config leaves a key out.
 */
private const val EXPERTCHAT_API_URL = "https://api.example/api/"
private const val EXPERTCHAT_DEV_API_URL = "https://api-dev.example/api/"

private const val EXPERTCHAT_SOCKET_API_URL = "https://ws.example/"
private const val EXPERTCHAT_SOCKET_DEV_API_URL = "https://ws-dev.example/"

/**
 * Default for both prodAnalyticsUrl and devAnalyticsUrl, so the two match unless remote config
 * overrides one of them.
 */
private const val ANALYTICS_API_URL = "https://events.example/event/bulk/"
private const val EXPERTCHAT_TRACKING_API = "https://tracking.example/"
private const val PUSH_API = "https://push.example/api/"
private const val IP_INFO_API = "https://ipinfo.io/"
private const val SPECS_API = "https://specs.mathanalitics.com/"

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can then keep
 * these defaults for absent keys while SerializedName maps the snake_case keys.
 */
data class BaseURLsConfig(
    @SerializedName("prod_api_url")
    val prodApiUrl: String = EXPERTCHAT_API_URL,
    @SerializedName("dev_api_url")
    val devApiUrl: String = EXPERTCHAT_DEV_API_URL,
    @SerializedName("prod_socket_url")
    val prodSocketUrl: String = EXPERTCHAT_SOCKET_API_URL,
    @SerializedName("dev_socket_url")
    val devSocketUrl: String = EXPERTCHAT_SOCKET_DEV_API_URL,
    @SerializedName("prod_analytics_url")
    val prodAnalyticsUrl: String = ANALYTICS_API_URL,
    @SerializedName("dev_analytics_url")
    val devAnalyticsUrl: String = ANALYTICS_API_URL,
    @SerializedName("tracking_url")
    val trackingUrl: String = EXPERTCHAT_TRACKING_API,
    @SerializedName("push_api")
    val pushApiUrl: String = PUSH_API,
    @SerializedName("ip_info_url")
    val ipInfoUrl: String = IP_INFO_API,
    @SerializedName("specs_url")
    val specsUrl: String = SPECS_API
)
