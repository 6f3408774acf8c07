package com.elvino.math

/** The event a screen waiting for the chat to settle receives, carrying the settled snapshot. */
class ChatStateUpdate(val snapshot: ChatSnapshot)
