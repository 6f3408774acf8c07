package com.elvino.math.ui.ticket.model

import android.os.Parcelable
import com.elvino.math.ParcelableMarker
import kotlinx.parcelize.Parcelize

// State of the new task entry
sealed interface NewTaskState : ParcelableMarker {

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
        val math: String? = null,
        /** The picked image's URI (MultiCallback's fragment-result role sets it). */
        val imageUri: String? = null
    ) : NewTaskState

}
