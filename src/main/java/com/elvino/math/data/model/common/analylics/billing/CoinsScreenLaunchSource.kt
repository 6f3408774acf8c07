/*
 * Lists where the coin purchase screen was opened from. CoinsPurchaseFlowEvent records the
 * constant's name as launchSource, and Undefined is a value of its own.
 */
package com.elvino.math.data.model.common.analylics.billing

import androidx.annotation.Keep

@Keep
enum class CoinsScreenLaunchSource {
    ChatBillingMessage,
    Toolbar,
    CreateNewTaskButton,

    PremiumServiceScreen,
    ProfileScreen,

    TicketButton,

    Undefined,

    AIChatBillingMessage,
    TipDialog,

    BlurMessage
}
