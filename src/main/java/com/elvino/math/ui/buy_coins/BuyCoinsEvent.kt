package com.elvino.math.ui.buy_coins

/** What the coins dialog animates: coins added by a completed purchase. */
sealed interface BuyCoinsEvent {
    data class AddCoins(val coins: Float) : BuyCoinsEvent
}

/** The coins dialog's purchase state: LOADED once a purchase attempt has ended. */
sealed interface State {
    data class LOADED(val isPurchaseSuccess: Boolean) : State
}
