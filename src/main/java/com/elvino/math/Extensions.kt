package com.elvino.math

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// Anonymous TypeToken subclass keeps the reified generic type for Gson
inline fun <reified T> typeToken(): TypeToken<T> = object : TypeToken<T>() {}

/**
 * Gives the full generic Type, such as List<String>, not the erased class.
 */
inline fun <reified T> genericType(): Type = typeToken<T>().type
