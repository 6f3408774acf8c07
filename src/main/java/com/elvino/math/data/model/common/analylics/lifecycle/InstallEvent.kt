/*
 * Analytics event singleton named "InstallEvent", sending to table "install" under project id 765;
 * @Keep protects it from shrinking.
 */
package com.elvino.math.data.model.common.analylics.lifecycle

import androidx.annotation.Keep
import com.elvino.math.data.model.common.analylics.AnalyticsEvent

@Keep
object InstallEvent : AnalyticsEvent("InstallEvent") {

    override val projectId: Int = 765

    override val tableName: String = "install"

    private const val EVENT_NAME = "InstallEvent"
}
