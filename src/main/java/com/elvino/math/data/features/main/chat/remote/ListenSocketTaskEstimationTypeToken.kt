/*
 * Gson type token for a single TaskEstimationResponse object, not a list.
 */
package com.elvino.math.data.features.main.chat.remote

import com.elvino.math.data.model.main.chat.TaskEstimationResponse
import com.google.gson.reflect.TypeToken

class ListenSocketTaskEstimationTypeToken :
    TypeToken<TaskEstimationResponse>()
