package com.elvino.math

/** Holds a callback taking two values, set and cleared by its owner. */
class CallbackHolder(@JvmField var callback: ((Any?, Any?) -> Any?)?)
