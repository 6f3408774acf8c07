/*
 * Bundles one graph's expression, image data, key, raw curve data and display range into a
 * parcelable, all-nullable record.
 */
package com.elvino.math.data.model.utils.math

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MSGraph(
    val actionName: String?,
    val graphExpression: String?,
    val graphImageData: String?,
    val key: String?,
    val rawGraphData: MSRawGraphData?,
    val displayRange: Map<String, Double>?
) : Parcelable
