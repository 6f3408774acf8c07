package com.elvino.math.ui.ticket.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// State of the new task entry
sealed interface NewTaskState : Parcelable {

    /**
     * Carries no data, so one shared instance serves the hidden state.
     */
    @Parcelize
    object Hidden : NewTaskState

    /**
     * Defaults give an empty entry with no math attached.
     */
    @Parcelize
    data class Shown(
        val text: String = "",
        val math: String? = null
    ) : NewTaskState

}
