package com.elvino.math

import com.elvino.math.ui.main_activity.BottomBarState
import com.elvino.math.ui.main_activity.ContextMenuState

/**
 * What the main activity draws above its screens (MainActivityVM.state): the bottom bar, the
 * first-task guide step, the context menu (null when closed) and the screen on show.
 * [flag4] and [flag5] are positional flags the view model starts as false and never reads; their
 * meaning is not in the tree.
 */
data class MainActivityState(
    val bottomBar: BottomBarState,
    val taskGuideStep: TaskGuideStep,
    val contextMenu: ContextMenuState?,
    val flag4: Boolean,
    val flag5: Boolean,
    val currentScreen: StableHolder?,
)

/** One bottom bar tab: [screen] holds the fragment class of the tab's screen. */
data class BottomBarItem(
    val screen: StableHolder,
    val isSelected: Boolean,
)

/** The tab of the screen [fragmentClass], marked selected or not. */
fun createBottomBarItem(fragmentClass: Class<*>, isSelected: Boolean): BottomBarItem =
    BottomBarItem(StableHolder(fragmentClass), isSelected)
