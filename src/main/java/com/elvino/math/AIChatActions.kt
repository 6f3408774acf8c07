package com.elvino.math

/** The chat was opened for an assistant: [index] is its id (category * 100 + position), or null. */
data class InputAction(val index: Int?) : ChatAction

/** The billing message in the chat was tapped. */
object BillingAction : ChatAction

/** The subscription offer in the chat preview was tapped. */
object PreviewSbsAction : ChatAction
