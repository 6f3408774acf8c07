package com.elvino.math

/**
 * The cipher the settings store encrypts its values with: the app's string cipher
 * (PaymentMarker, e.g. AesStringCipher) under the settings store's own name.
 */
class SecurePrefs(private val cipher: PaymentMarker) : PaymentMarker by cipher
