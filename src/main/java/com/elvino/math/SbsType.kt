package com.elvino.math

/**
 * Which offer screen the user gets (UserPreferences.getCurrentSbsType / getSbsType): LogIn before
 * a confirmed account, Coins for subscribers, otherwise the discount, AI or plain subscription.
 */
enum class SbsType {
    LogIn,
    Coins,
    DiscountSbs,
    AISbs,
    Sbs
}
