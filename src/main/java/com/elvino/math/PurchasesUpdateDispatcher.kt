package com.elvino.math

/** Hands Play purchase updates to the listener registered for them (see MultiCallback.onPurchasesUpdated). */
class PurchasesUpdateDispatcher {
    @JvmField var purchasesListener: CallbackHolder? = null
}
