/*
 * Outcomes of a device price lookup: device missing, price missing, or price present.
 */
package com.elvino.math.data.model.main.device_info

enum class PriceInfoStatus { DeviceNotFound, PriceNotAvailable, PriceAvailable }
