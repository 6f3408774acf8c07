package com.elvino.math

import com.elvino.math.ui.compose_common.models.CoinsButtonConfig

/** The top bar of the tickets screen: the coins button with the balance (TicketFragmentVM.coinsButton). */
data class TicketHeaderState(
    val coinsButtonConfig: CoinsButtonConfig,
)
