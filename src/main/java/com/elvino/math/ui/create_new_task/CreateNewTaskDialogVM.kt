package com.elvino.math.ui.create_new_task

import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.ParcelableMarker
import com.elvino.math.SavedStateStore
import com.elvino.math.TaskRepository
import com.elvino.math.ui.ticket.model.NewTaskState

class CreateNewTaskDialogVM(
    val repository: TaskRepository,
    val savedStateHandle: SavedStateStore,
    val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    /**
     * Starts as Shown(0) when nothing is saved; saveState writes under the same key, so both must
     * change together.
     */
    val state = savedStateHandle.stateFlow(NewTaskState.Shown(0), "create_new_task_saved_state")

    fun saveState(newState: ParcelableMarker) {
        savedStateHandle.save(newState, "create_new_task_saved_state")
    }
}
