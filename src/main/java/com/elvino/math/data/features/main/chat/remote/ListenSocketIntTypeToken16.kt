/*
 * Gson type token for Int, whose Type is the boxed java.lang.Integer.
 */
package com.elvino.math.data.features.main.chat.remote

import com.google.gson.reflect.TypeToken

class ListenSocketIntTypeToken16 : TypeToken<Int>()
