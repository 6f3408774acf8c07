package com.elvino.math.data.model.main.billing

/** A purchase flow that needs a signed-in user (a profile uuid) found none. */
class AuthException(message: String) : Exception(message)
