package com.elvino.math

import android.os.Bundle

/** Bundles from key/value pairs (androidx's bundleOf). */
object BundleHelper {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
