package com.elvino.math

import java.util.UUID

/**
 * Ids of analytics flows. LoginMainDialogFragment takes a fresh one each time the login dialog is
 * attached, so every event of one login flow carries the same flowSSID.
 */
object FlowIds {

    @JvmStatic
    fun create(): String = UUID.randomUUID().toString()
}
