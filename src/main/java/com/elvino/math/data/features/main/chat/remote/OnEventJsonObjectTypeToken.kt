/*
 * Gson type token for JsonObject, so parsing yields the raw JSON tree.
 */
package com.elvino.math.data.features.main.chat.remote

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class OnEventJsonObjectTypeToken : TypeToken<JsonObject>()
