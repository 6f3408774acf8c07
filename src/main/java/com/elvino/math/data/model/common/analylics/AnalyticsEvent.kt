package com.elvino.math.data.model.common.analylics

import com.elvino.math.formatDate
import com.elvino.math.toUtc
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class AnalyticsEvent(private val name: String) {

    val uuid = UUID.randomUUID().toString()
    val createTime = System.currentTimeMillis()

    open val shouldApplyStaticParams = true

    /**
     * Built once at construction from uuid and createTime, which are declared above and so already
     * set.
     */
    open val params = mutableMapOf<String, String>().also { map ->
        map[PARAM_EVENT_ID] = uuid
        map[PARAM_TYPE] = name
        map[PARAM_DATE] = createTime.formatDate("yyyy-MM-dd HH:mm:ss")
        val date = Date(createTime)
        // Sent as whole seconds, truncated; for example, 1999 ms gives "1".
        map[KEY_TIMESTAMP] = TimeUnit.MILLISECONDS.toSeconds(date.toUtc().time).toString()
    }

    /**
     * putAll overwrites, so caller params can replace eventId, type, at or ts.
     */
    open fun applyParams(newParams: Map<String, String>) {
        params.putAll(newParams)
    }

    fun getQuery(): String {
        // Ignores params; for example, it yields "metric=LoginFlow&value=1".
        return "${PARAM_METRIC}=${tableName}&${PARAM_VALUE}=1"
    }

    abstract val tableName: String
    abstract val projectId: Int

    override fun toString(): String {
        return buildString {
            appendLine(name)
            params.forEach {
                appendLine("${it.key}: ${it.value}")
            }
        }
    }

    private companion object {
        const val PARAM_METRIC = "metric"
        const val PARAM_DATE = "at"
        const val PARAM_EVENT_ID = "eventId"
        const val PARAM_TYPE = "type"
        const val PARAM_QUERY = "query"
        const val PARAM_VALUE = "value"
        const val KEY_TIMESTAMP = "ts"
    }
}
