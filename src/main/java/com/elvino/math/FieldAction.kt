package com.elvino.math

/** A field button's action on the AI chat screen (Send, StopGenerating, Regenerate). */
interface FieldAction : ChatAction, FieldAction2
