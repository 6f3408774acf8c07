package com.elvino.math.data.model.common.analylics

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AnalyticsData")
data class AnalyticsEntity(
    val key: String,
    val projectId: Int,
    val data: String,
    var locked: Boolean = false,
) {
    /**
     * Because id sits outside the constructor, data-class equality ignores it, and 0 lets Room
     * assign it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
