package com.elvino.math

/**
 * What the user did with a generic pop-up (PopUpDialog), handed back to the screen that showed it
 * under "pop_up_click_action_key": its first option, its second option, or closing it without
 * either (back or a tap outside).
 */
enum class PopUpAction {
    Option1,
    Option2,
    Dismiss
}
