/*
 * The PickMode case that carries two string keys.
 */
package com.elvino.math.ui.ticket.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pick(
    val resultKey: String,
    val imageUriKey: String
) : PickMode
