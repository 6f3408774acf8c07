package com.elvino.math

/** The chat's state once it has settled, as an AI auto-feedback update carries it (a ChatItemState). */
interface ChatSnapshot : ChatItemState
