package com.elvino.math

/**
 * What the screens ask of the main activity's view model (MainActivityVM.onAction): bottom bar
 * taps and height, the first-task guide, and the context menu drawn above all screens.
 * Not sealed: the Java context-menu actions (OpenContextMenu, CloseContextMenu) implement it too.
 */
interface MainActivityAction

/** A tap on the bottom bar item at [index]. */
data class BottomBarItemClicked(val index: Int) : MainActivityAction

/** The measured height of the bottom bar. */
data class ChangeBottomBarHeight(val height: Float) : MainActivityAction

/** The context menu was closed without a choice (a tap outside it or back). */
object DismissContextMenu : MainActivityAction
