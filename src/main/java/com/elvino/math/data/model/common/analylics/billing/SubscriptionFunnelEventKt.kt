/*
 * Maps a subscription screen's launch source to the matching source for the coins screen and for
 * the login screen. JvmName names the Java facade class SubscriptionFunnelEventKt instead of the
 * default SubscriptionFunnelEventKtKt.
 */
@file:JvmName("SubscriptionFunnelEventKt")

package com.elvino.math.data.model.common.analylics.billing

import com.elvino.math.data.model.common.analylics.LoginOpenedFrom

/**
 * Eight sources map by name. Any other source, such as AdsDialog, becomes
 * CoinsScreenLaunchSource.Undefined, and so does any new SbsScreenLaunchSource constant, because
 * the else branch keeps the code compiling without change.
 */
fun SbsScreenLaunchSource.coinsLaunchSource(): CoinsScreenLaunchSource {
    return when (this) {
        SbsScreenLaunchSource.ChatBillingMessage -> CoinsScreenLaunchSource.ChatBillingMessage
        SbsScreenLaunchSource.Toolbar -> CoinsScreenLaunchSource.Toolbar
        SbsScreenLaunchSource.CreateNewTaskButton -> CoinsScreenLaunchSource.CreateNewTaskButton
        SbsScreenLaunchSource.PremiumServiceScreen -> CoinsScreenLaunchSource.PremiumServiceScreen
        SbsScreenLaunchSource.AIChatBillingMessage -> CoinsScreenLaunchSource.AIChatBillingMessage
        SbsScreenLaunchSource.ProfileScreen -> CoinsScreenLaunchSource.ProfileScreen
        SbsScreenLaunchSource.TicketButton -> CoinsScreenLaunchSource.TicketButton
        SbsScreenLaunchSource.BlurMessage -> CoinsScreenLaunchSource.BlurMessage
        else -> CoinsScreenLaunchSource.Undefined
    }
}
/**
 * Undefined and AdsDialog map explicitly here. Sources not listed, such as TicketButton or
 * BlurMessage, fall back to LoginOpenedFrom.Chat, not Undefined.
 */
fun SbsScreenLaunchSource.loginLaunchSource(): LoginOpenedFrom {
    return when (this) {
        SbsScreenLaunchSource.ChatBillingMessage -> LoginOpenedFrom.ChatBillingMessage
        SbsScreenLaunchSource.Toolbar -> LoginOpenedFrom.Toolbar
        SbsScreenLaunchSource.CreateNewTaskButton -> LoginOpenedFrom.CreateNewTaskButton
        SbsScreenLaunchSource.PremiumServiceScreen -> LoginOpenedFrom.PremiumServiceScreen
        SbsScreenLaunchSource.AIChatBillingMessage -> LoginOpenedFrom.AIChatBillingMessage
        SbsScreenLaunchSource.ProfileScreen -> LoginOpenedFrom.ProfileScreen
        SbsScreenLaunchSource.Undefined -> LoginOpenedFrom.Undefined
        SbsScreenLaunchSource.AdsDialog -> LoginOpenedFrom.AdsDialog
        else -> LoginOpenedFrom.Chat
    }
}
