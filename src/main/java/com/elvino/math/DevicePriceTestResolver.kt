package com.elvino.math

import com.elvino.math.data.model.main.device_info.PriceInfoStatus

/**
 * Which device-price cohort the device is in (provider 21), from the device record the specs server
 * returned (settings.deviceInfo): a known price under 500 USD is the device price test (and the
 * "under 500" coin configs), a known price of 500 USD or more the high device price test. A device
 * whose price is unknown is in neither.
 */
class DevicePriceTestResolver(
    private val settings: UserPreferences,
    /** The application scope the graph passes (provider field appScope); unused here. */
    private val appScope: Any?
) : DevicePriceUseCase {

    /** The highest price in the device record, in USD; null when the server has none. */
    private val devicePrice: Float?
        get() {
            val info = settings.deviceInfo2 ?: return null
            if (info.priceInfoStatus != PriceInfoStatus.PriceAvailable) return null
            return info.data?.priceInfo?.maxOrNull()
        }

    override val isDevicePriceTest: Boolean
        get() = isUnder500()

    override val isHighDevicePriceTest: Boolean
        get() = devicePrice?.let { it >= PRICE_THRESHOLD_USD } ?: false

    override fun isUnder500(): Boolean = devicePrice?.let { it < PRICE_THRESHOLD_USD } ?: false

    private companion object {
        const val PRICE_THRESHOLD_USD = 500f
    }
}
