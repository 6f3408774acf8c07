/*
 * Holds device details from JSON as nullable strings and derives typed price, RAM and storage
 * lists from comma-separated values. Each derived list is rebuilt on every access and falls back
 * to a single sentinel entry when its source is null or fails to parse.
 */
package com.elvino.math.data.model.main.device_info

import com.elvino.math.data.model.utils.memory.RamMemoryUnit
import com.elvino.math.data.model.utils.memory.StorageMemoryUnit
import com.google.gson.annotations.SerializedName

data class DeviceInfoData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("deviceType")
    val deviceType: String?,
    @SerializedName("modelProductName")
    val modelProductName: String?,
    @SerializedName("modelVersionCode")
    val modelVersionCode: String?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("ram")
    val ram: String?,
    @SerializedName("storage")
    val storage: String?,
    @SerializedName("region")
    val region: String?,
) {

    /**
     * Strips "USD" and splits on commas, so "199, 249 USD" gives [199.0, 249.0]; a null price or
     * any non-numeric part gives [-1].
     */
    val priceInfo: Array<Float>
        get() = try {
            (price?.replace("USD", "")?.split(",")
                ?.map(String::trim)
                ?.map(String::toFloat)?.toTypedArray() ?: arrayOf(-1f))
        } catch (e: Exception) {
            arrayOf(-1f)
        }

    val ramInfo: Array<RamMemoryUnit>
        get() = try {
            // If parsing any element throws, the whole list becomes a single Unknown; storageInfo
            // follows the same rule.
            ram?.split(",")?.map { RamMemoryUnit.parse(it) }?.toTypedArray()
                ?: arrayOf(RamMemoryUnit.Unknown)
        } catch (e: Exception) {
            arrayOf(RamMemoryUnit.Unknown)
        }

    val storageInfo: Array<StorageMemoryUnit>
        get() = try {
            storage?.split(",")?.map { StorageMemoryUnit.parse(it) }?.toTypedArray()
                ?: arrayOf(StorageMemoryUnit.Unknown)
        } catch (e: Exception) {
            arrayOf(StorageMemoryUnit.Unknown)
        }
}
