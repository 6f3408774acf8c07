package com.elvino.math.ui.main_activity

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import com.elvino.math.BottomBarItem
import com.elvino.math.MainActivityAction
import com.elvino.math.ui.ai_chat.AIChatFragment
import com.elvino.math.ui.camera.CameraFragment
import com.elvino.math.ui.knowledge.KnowledgeFragment
import com.elvino.math.ui.profile.ProfileFragment
import com.elvino.math.ui.ticket.TicketFragment
import com.elvino.math.createBottomBarItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/*
 * The main activity's own state and actions as MainActivityVM and MainActivity use them. The
 * Java classes of the same simple names in com.elvino.math (CloseContextMenu with a chosen option,
 * OpenContextMenu/ContextMenuState over AccentInfo/HorizontalGravity, BottomBarState keyed by
 * fragment classes) belong to the context-menu UI code and keep their shape.
 */

/**
 * The bottom bar: its tabs, the selected one, whether it is shown and its measured height.
 */
data class BottomBarState(
    val items: ImmutableList<BottomBarItem>,
    val selectedIndex: Int,
    val isVisible: Boolean,
    val height: Float,
) {
    companion object {
        /**
         * Camera, knowledge, ticket, AI chat and profile, in that order; index 2, the ticket tab,
         * is selected and the bar starts hidden with height 0.
         */
        val DEFAULT = BottomBarState(
            listOf(
                CameraFragment::class.java,
                KnowledgeFragment::class.java,
                TicketFragment::class.java,
                AIChatFragment::class.java,
                ProfileFragment::class.java,
            ).map { createBottomBarItem(it, false) }.toImmutableList(),
            2,
            false,
            0f,
        )
    }
}

/**
 * Sent by the activity when the screen on show changed to [navigationTarget] (a fragment class):
 * the bottom bar is rebuilt for it and shown once [navigationCompleted].
 */
data class CloseContextMenu(
    val navigationTarget: Class<*>,
    val navigationCompleted: Boolean,
) : MainActivityAction

/** Which corners of the menu's highlighted item are drawn rounded. */
data class MenuCorners(
    val topLeft: Boolean,
    val topRight: Boolean,
    val bottomLeft: Boolean,
    val bottomRight: Boolean,
)

/** The item the context menu opens over: its bounds on screen and its rounded corners. */
data class ContextMenuAnchor(
    val bounds: Rect,
    val corners: MenuCorners,
)

/** The vertical range the menu must stay in; a null edge is not limited. */
data class VerticalBounds(
    val min: Float?,
    val max: Float?,
)

/** Asks for the context menu with [items] over [anchor], aligned by [alignment]. */
data class OpenContextMenu(
    val anchor: ContextMenuAnchor,
    val items: List<Any>,
    val alignment: Alignment.Horizontal,
    val verticalBounds: VerticalBounds,
) : MainActivityAction

/** The open context menu: the highlighted bounds, its items, corners and alignment. */
data class ContextMenuState(
    val bounds: Rect,
    val items: List<Any>,
    val corners: MenuCorners,
    val alignment: Alignment.Horizontal,
)
