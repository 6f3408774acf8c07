/*
 * The PickMode case that carries no keys.
 */
package com.elvino.math.ui.ticket.model

import kotlinx.parcelize.Parcelize

@Parcelize
object NoPick : PickMode
