/*
 * Builds an analytics record of one ad lifecycle step for the AdEvents table. Each read of params
 * takes the base class's map and writes the action, the error fields and the ad config's provider,
 * type and placement id into it. Because params is rebuilt on every read, error fields set after
 * construction still appear in it.
 */
package com.elvino.math.data.model.common.analylics.ads

import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.main.autosolver.ads.AdConfigItem

class AdvertisingEvent(
    private val action: Action,
    private val adConfigItem: AdConfigItem,
    var errorCode: Int? = null,
    var errorMessage: String? = null,
) :
    AnalyticsEvent("AdEvents") {
    override val tableName: String = "AdEvents"

    override val projectId: Int = 765

    override val params: MutableMap<String, String>
        get() = (super.params).apply {
            this[PARAM_ACTION] = action.name
            // isError is "true" when either error field is set, so a code alone, such as 404,
            // counts as an error.
            this[PARAM_IS_ERROR] = (errorCode != null || errorMessage != null).toString()
            // A null code becomes an empty string.
            this[PARAM_ERROR_CODE] = (errorCode ?: "").toString()
            this[PARAM_ERROR_MESSAGE] = errorMessage ?: ""
            this[PARAM_SOURCE] = adConfigItem.adProvider.name
            this[PARAM_TYPE] = adConfigItem.type.name
            this[PARAM_ID] = adConfigItem.placementId
        }

    enum class Action {
        Request,
        LoadSuccess,
        Fail,
        Impression,
        Click,
        Dismiss
    }

    companion object {
        private const val PARAM_ACTION = "action"

        private const val PARAM_IS_ERROR = "isError"
        private const val PARAM_ERROR_CODE = "errorCode"
        private const val PARAM_ERROR_MESSAGE = "errorMessage"

        private const val PARAM_TYPE = "placementType"
        private const val PARAM_ID = "placementId"
        private const val PARAM_LABEL = "placementLabel"
        private const val PARAM_SOURCE = "source"
    }
}
