package com.elvino.math

import com.elvino.math.data.model.utils.memory.RamMemoryUnit
import com.elvino.math.data.model.utils.memory.StorageMemoryUnit

/** The device's total RAM and total storage, as size classes. */
interface MemoryInfoProvider {
    fun getTotalRam(): RamMemoryUnit

    fun getTotalStorage(): StorageMemoryUnit
}
