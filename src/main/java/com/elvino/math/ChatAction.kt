package com.elvino.math

/** An action of the AI chat screen, handled by AIChatFragmentVM.onAction. */
interface ChatAction
