package com.elvino.math

/** What the expert review step-2 screen asks of ExpertReviewStep2VM.handleAction. */
interface BalanceAction

/** A custom tip amount (coins) was entered; it takes the custom slot, index 3. */
data class SelectTipAction(val amount: Int) : BalanceAction

/** The user changed the star rating (1–5). */
data class SelectRatingAction(val rating: Int) : BalanceAction

/** A tip chip was tapped: 0–2 are fixed tips of 1–3 coins, 3 the custom amount. */
data class TapTipAction(val index: Int) : BalanceAction

/** The tip is cleared. */
object ClearTipAction : BalanceAction

/** Top up the coin balance (from the not-enough-coins pop-up). */
object SubmitAction : BalanceAction

/** Send the review with the written [comment]. */
data class SendReviewAction(val comment: String) : BalanceAction

/** Event: the review was sent. */
object ReviewSubmitted

/** Event: the screen should ask for a custom tip amount, at most [maxCoins] (the balance). */
data class CustomTipRequested(val maxCoins: Int)
