package com.elvino.math

/** One option of the context menu drawn above the screens: its label and icon resources. */
interface ContextMenuOption {
    val textRes: Int
    val iconRes: Int
}
