package com.elvino.math

/** Helpers for the HTML that MathView builds. */
object CommonUtils {
    private const val ASSET_ROOT = "file:///android_asset/"

    /**
     * The base URL an HTML page needs for its links: the app's assets when it links to them (so
     * that the page may load them), else null.
     */
    @JvmStatic
    fun baseUrlOf(html: String): String? = if (html.contains(ASSET_ROOT)) ASSET_ROOT else null
}
