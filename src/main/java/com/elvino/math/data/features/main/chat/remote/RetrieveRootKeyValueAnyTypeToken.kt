/*
 * Gson type token for Any; Gson then picks Map, List, Double or String for each value.
 */
package com.elvino.math.data.features.main.chat.remote

import com.google.gson.reflect.TypeToken

class RetrieveRootKeyValueAnyTypeToken : TypeToken<Any>()
