package com.elvino.math

/**
 * Device-class price tests (implemented by DevicePriceTestResolver, provider 21): which paywall and coin
 * configs a device gets.
 */
interface DevicePriceUseCase {
    val isDevicePriceTest: Boolean
    val isHighDevicePriceTest: Boolean

    fun isUnder500(): Boolean
}
